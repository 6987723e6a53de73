package app.taxonomy

import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductResult
import com.renneno.ecommerce.ui.modules.taxonomy.TaxonomyItemType

/**
 * Taxonomy row for the small carousel: an optional product result to list, plus a callback that
 * receives the clicked product.
 */
data class CarouselSmall(
    val result: ProductResult?,
    val onItemClickListener: (Product) -> Unit
) : TaxonomyRow(TaxonomyItemType.CAROUSEL_SMALL)
