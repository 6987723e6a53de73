package app.analytics4

/**
 * Analytics metadata describing a carousel bundle and the placement it is shown in.
 */
internal data class CarouselBundleAnalyticsMetadata(
    val bundleName: String?,
    val bundleId: String?,
    val bundleType: String?,
    val placementType: String,
    val placementName: String,
)
