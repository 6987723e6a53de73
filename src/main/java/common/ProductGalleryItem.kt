package common

/**
 * A product to open by its code (the other version's scanner's find, when the gallery config's type is 1): its id,
 * code (SKU), slug and whether a deep link opened it.
 */
data class ProductGalleryItem(val productId: Int, val productSku: String, val productSlug: String?, val isDeeplink: Boolean)
