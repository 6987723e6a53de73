package directions

import app.navigation7.ActionGlobalToProductCard

/** The product carousel's directions: a product opens the product card, by SKU or by id. */
object ProductCarouselFragmentDirections {
    fun actionToProductsDetails(sku: String? = null, productId: Int = 0) = ActionGlobalToProductCard(sku, productId, null)
}
