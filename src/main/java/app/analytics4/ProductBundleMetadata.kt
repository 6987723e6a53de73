package app.analytics4

/**
 * A product shown in a recommendation carousel, with the carousel's bundle and placement, kept for
 * analytics (recommendation click and later purchase attribution).
 */
data class ProductBundleMetadata(
    val productId: Int?,
    val productSku: String?,
    val bundleName: String?,
    val bundleId: String?,
    val bundleType: String?,
    val placementType: String?,
    val placementName: String?,
)
