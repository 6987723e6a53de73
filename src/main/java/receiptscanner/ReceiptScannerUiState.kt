package receiptscanner

import androidx.camera.core.SurfaceRequest

/** The receipt scanner's state: a scanned receipt being assigned, and the camera's preview request (null until CameraX asks for a surface). */
data class ReceiptScannerUiState(val isLoading: Boolean, val surfaceRequest: SurfaceRequest?)
