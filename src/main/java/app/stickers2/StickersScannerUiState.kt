/*
 * Immutable scanner screen state: a loading flag plus an optional camera SurfaceRequest.
 */
package app.stickers2

import androidx.camera.core.SurfaceRequest

data class StickersScannerUiState(
    val isLoading: Boolean,
    val surfaceRequest: SurfaceRequest?,
)
