/*
 * Feature resolution case holding the single use case that was found to be unsupported.
 */
package camera.feature

import androidx.camera.core.g_2

public data class UnsupportedUseCase(val unsupportedUseCase: g_2) : FeatureResolution
