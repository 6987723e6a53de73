package app.analytics4

/**
 * Analytics metadata for a product bundle.
 *
 * @property productId The identifier of the product.
 * @property productSku The SKU (Stock Keeping Unit) of the product.
 * @property bundleName The name of the product bundle.
 * @property bundleId The identifier of the product bundle.
 * @property bundleType The type of the product bundle.
 * @property placementType The type of UI placement where the bundle is displayed.
 * @property placementName The specific name of the placement.
 */
internal data class ProductBundleAnalyticsMetadata(
    val productId: Int?,
    val productSku: String?,
    val bundleName: String?,
    val bundleId: String?,
    val bundleType: String?,
    val placementType: String,
    val placementName: String,
)
