/*
 * Scans EAN barcodes from the back camera and assigns each accepted code as an order to the user's
 * active loyalty card. The preview hands its surface requests to the UI state, and the image
 * analyzer filters scans and starts the assignment request. Success is sent through the event
 * channel, and repository failures become scanner-issue commands or fall back to the base error
 * handling. bindToCamera suspends for as long as the camera should stay bound, and it releases the
 * analyzer and the bindings when it is cancelled.
 */
package com.renneno.ecommerce.ui.modules.receipt.scanner

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import barcode.BarcodeScannerFactory
import com.renneno.ecommerce.data.api.exceptions.IxposException
import com.renneno.ecommerce.data.repositories.LoyaltyCardRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.util.analyzer.BarcodeType
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.guava.await
import receiptscanner.ReceiptScannerCommand
import receiptscanner.ReceiptScannerUiState
import timber.log.Timber

class ReceiptScannerViewModel(
    private val loyaltyCardRepository: LoyaltyCardRepository,
    private val barcodeAnalyzerFactory: BarcodeScannerFactory,
) : BaseViewModel() {

    /**
     * The state starts not loading and with no surface request; the preview's surface provider
     * fills in the request later.
     */
    private val _uiStateFlow = MutableStateFlow(ReceiptScannerUiState(false, null))

    val uiStateFlow = _uiStateFlow.asStateFlow()

    private val eventChannel = Channel<Unit>(Channel.BUFFERED)
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * Starting at 0 means the first scan always passes the three-second check.
     */
    private var lastScanTime = 0L

    /**
     * Keeping only the latest frame drops older frames while the analyzer is still busy.
     */
    private val imageAnalysis = ImageAnalysis.Builder()
        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
        .build()

    private val preview = Preview.Builder()
        .build().apply {
            setSurfaceProvider { request ->
                _uiStateFlow.update { it.copy(surfaceRequest = request) }
            }
        }

    override fun handleError(error: Throwable) {
        // An IxposException becomes a ScannerIssue command that carries its error code; any other
        // exception, such as the missing-card IllegalArgumentException, goes to the base handler.
        if (error is IxposException) {
            Timber.e(error, "Error assigning order to user")
            postCommand(ReceiptScannerCommand.ScannerIssue(error.ixposError.code))
        } else {
            super.handleError(error)
        }
    }

    fun onEvent(event: ReceiptScannerEvent) = when (event) {
        ReceiptScannerEvent.GoBack -> navigateBack()
    }

    suspend fun bindToCamera(context: Context, lifecycleOwner: LifecycleOwner) {

        imageAnalysis.apply {

            // For example, if a scan is accepted at 10000 ms, a scan at 12500 ms is ignored
            // because only 2500 ms have passed, while a scan at 13000 ms is accepted.
            setAnalyzer(ContextCompat.getMainExecutor(context), barcodeAnalyzerFactory.createAnalyzer(BarcodeType.EAN) { barcode ->
                // Ignores scans while a request is running or within 3 s of the previous scan
                if (barcode.isNotBlank() &&
                    !uiStateFlow.value.isLoading &&
                    System.currentTimeMillis() - lastScanTime >= 3000L
                ) {
                    lastScanTime = System.currentTimeMillis()
                    // Loading is set before the coroutine starts, so frames that arrive right
                    // after this one are rejected.
                    _uiStateFlow.update { it.copy(isLoading = true) }
                    launchInViewModelScope("assignOrderToUser") {
                        try {
                            val cardCode =
                                loyaltyCardRepository.getActiveLoyaltyCard()?.cardCode
                                    ?: throw IllegalArgumentException("No active loyalty card")

                            loyaltyCardRepository.assignOrder(
                                loyaltyCardNumber = cardCode,
                                codeOrOrderNumber = barcode,
                            )

                            // The buffered channel keeps the success event until a collector
                            // receives it, even when none is active when it is sent.
                            eventChannel.trySend(Unit)
                        } catch (e: Exception) {
                            handleError(e)
                        } finally {
                            // Runs on both success and failure, so scanning always resumes.
                            _uiStateFlow.update { it.copy(isLoading = false) }
                        }
                    }
                }
            })
        }

        val cameraProvider: ProcessCameraProvider = ProcessCameraProvider.getInstance(context).await()

        try {
            cameraProvider.bindToLifecycle(lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, imageAnalysis)
            // Holds the binding until the caller's coroutine is cancelled; the finally block then
            // clears the analyzer and unbinds all use cases.
            awaitCancellation()
        } finally {
            imageAnalysis.clearAnalyzer()
            cameraProvider.unbindAll()
        }
    }
}
