package navigation

import app.navigation7.ActionToProductUnavailableSize
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant

/** The graph's global actions under another version's name (the old product screen's): the build's. */
object MainGraphDirections {
    /** The unavailable-size dialog of a product's size. */
    fun actionToVariantUnavailable(product: Product, variant: ProductVariant?) = ActionToProductUnavailableSize(product, variant)
}
