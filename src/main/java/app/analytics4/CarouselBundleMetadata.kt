package app.analytics4

/**
 * A recommendation carousel (product bundle) as analytics reports it: the bundle's id, type and
 * name, and where it is placed (placement type and name, as in ProductBundle).
 */
data class CarouselBundleMetadata(
    val bundleId: String?,
    val bundleType: String?,
    val bundleName: String?,
    val placementType: String?,
    val placementName: String?,
)
