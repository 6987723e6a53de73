/*
 * Feature resolution case holding the feature group that was resolved as supported.
 */
package camera.feature

import app.features.ResolvedFeatureGroup

internal data class Supported(
    val resolvedFeatureGroup: ResolvedFeatureGroup
) : FeatureResolution
