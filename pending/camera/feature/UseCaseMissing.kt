/*
 * Feature resolution case naming the required use cases and the feature that requires them.
 */
package camera.feature

import app.camera.feature.CameraFeature

public data class UseCaseMissing(
    val requiredUseCases: String,
    val featureRequiring: CameraFeature
): FeatureResolution
