package app.ui.factory

import com.renneno.ecommerce.ui.common.adapters.ProductCarouselAdapter

/**
 * The initializer of a holder's lazy member (an R8 merge that no file declared; written from TaxonomyProductViewHolder's
 * call): kind 7 makes the products carousel's adapter.
 */
class ConstantLazyFactory(private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        7 -> ProductCarouselAdapter()
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
