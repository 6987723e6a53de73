/*
 * Owns the camera use cases for the sticker scanner and turns each decoded QR value into a
 * repository call that assigns the sticker. The preview writes each surface request into state for
 * the screen to show. Image analysis keeps only the newest frame and hands it to an analyzer built
 * by the factory. bindToCamera must run in a coroutine that the caller cancels: it binds both use
 * cases to the back camera and then suspends, and it releases the camera when cancelled. Errors
 * passed to showError become navigation to the error screen, with the error type chosen by the
 * exception class.
 */
package com.renneno.ecommerce.ui.modules.account.stickers.scanner

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import barcode.BarcodeScannerFactory
import com.renneno.ecommerce.data.api.exceptions.StickersDebounceException
import com.renneno.ecommerce.data.repositories.StickersRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.account.stickers.error.StickersErrorNavArgs
import com.renneno.ecommerce.ui.modules.account.stickers.error.StickersErrorType
import com.renneno.ecommerce.util.analyzer.BarcodeType
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.guava.await
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import app.stickers2.ActionStickersScannerToStickersError
import app.stickers2.StickersScannerUiState

class StickersScannerViewModel(
    private val barcodeAnalyzerFactory: BarcodeScannerFactory,
    private val stickersRepository: StickersRepository
) : BaseViewModel() {

    private var lastScanTimestamp = 0L

    /**
     * Single source of screen state. The preview callback changes it only through update, which
     * applies atomically to the current value.
     */
    private val _state = MutableStateFlow(StickersScannerUiState(false, null))
    val state = _state.asStateFlow()

    private val _events = Channel<StickersScannerEvent>(Channel.UNLIMITED)
    /**
     * receiveAsFlow delivers each event to one collector only, not to every collector.
     */
    val events = _events.receiveAsFlow()

    /**
     * Frames that arrive while the analyzer is still busy are dropped, so slow decoding never
     * works through a backlog of stale frames.
     */
    private val imageAnalysis: ImageAnalysis = ImageAnalysis
        .Builder()
        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
        .build()

    private val preview: Preview =
        Preview
            .Builder()
            .build()
            .apply {
                // Runs when the camera needs a surface. Each new request replaces the stored one,
                // and the UI supplies the surface.
                setSurfaceProvider { request ->
                    _state.update { it.copy(surfaceRequest = request) }
                }
            }

    fun onEvent(event: StickersScannerEvent) {
        // The unlimited buffer holds each event until a collector receives it.
        _events.trySend(event)
    }

    /**
     * StickersDebounceException maps to SCANNER_DEBOUNCE, and any other throwable, for example an
     * IOException, maps to SCANNER_GENERIC.
     */
    override fun showError(error: Throwable) {
        val errorType = when (error) {
            is StickersDebounceException -> StickersErrorType.SCANNER_DEBOUNCE
            else -> StickersErrorType.SCANNER_GENERIC
        }
        postCommand(ActionStickersScannerToStickersError(StickersErrorNavArgs(errorType)))
    }

    suspend fun bindToCamera(context: Context, lifecycleOwner: LifecycleOwner) {
        // Each QR value the analyzer decodes is passed to assignStickerToUser.
        val analyzer = barcodeAnalyzerFactory.createAnalyzer(
            BarcodeType.QR,
            ::assignStickerToUser
        )
        // Analysis callbacks run on the main thread.
        imageAnalysis.setAnalyzer(ContextCompat.getMainExecutor(context), analyzer)
        // Suspends on the provider's future instead of blocking the caller.
        val cameraProvider = ProcessCameraProvider.getInstance(context).await()
        // The same preview and analysis instances are reused on every rebind for as long as this
        // view model lives.
        cameraProvider.bindToLifecycle(
            lifecycleOwner,
            CameraSelector.DEFAULT_BACK_CAMERA,
            preview,
            imageAnalysis
        )
        // Keep the camera bound until the calling coroutine is cancelled
        try {
            awaitCancellation()
        } finally {
            imageAnalysis.clearAnalyzer()
            // unbindAll removes every use case bound to the provider, not just these two.
            cameraProvider.unbindAll()
        }
    }

    private fun assignStickerToUser(rawValue: String) {
        // Each decoded value starts its own coroutine, so repeated scans of one code each reach
        // the repository.
        launchInViewModelScope("assignSticker") { stickersRepository.captureStickerCode(rawValue) }
    }

}
