package app.stickers2

import androidx.camera.core.SurfaceRequest as o1_2

/**
 * surfaceRequest is null until a camera surface has been requested.
 */
data class StickersScannerUiState(
    val isLoading: Boolean,
    val surfaceRequest: o1_2?,
)
