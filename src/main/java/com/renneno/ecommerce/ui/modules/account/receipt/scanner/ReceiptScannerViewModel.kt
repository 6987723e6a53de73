package com.renneno.ecommerce.ui.modules.account.receipt.scanner

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import barcode.BarcodeScannerFactory
import com.renneno.ecommerce.data.repositories.LoyaltyCardRepository
import com.renneno.ecommerce.util.analyzer.BarcodeType
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.guava.await
import receiptscanner.ReceiptScannerUiState
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import loyalty.LoyaltyCardListMapper

@HiltViewModel
class ReceiptScannerViewModel @Inject constructor(
    private val loyaltyCardRepository: LoyaltyCardRepository,
) : BaseViewModel() {

    // Time of the last accepted scan, used for a 3 s cooldown between scans
    private var lastScanTime: Long = 0L

    /** Written from the callers (declared nowhere): the state (the other version's), the success sent, the camera's use cases. */
    val state = MutableStateFlow(ReceiptScannerUiState(false, null))
    val successEvent = Channel<Unit>(Channel.CONFLATED)
    private val imageAnalysis = ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build()
    private val preview = Preview.Builder().build().apply { setSurfaceProvider { request -> state.update { it.copy(surfaceRequest = request) } } }

    /** Binds the camera to [lifecycleOwner] until the caller is cancelled, each code read going to [onBarcodeScanned] (written from its effect, as the other version binds it). */
    suspend fun bindToCamera(context: Context, lifecycleOwner: LifecycleOwner) {
        imageAnalysis.setAnalyzer(ContextCompat.getMainExecutor(context), BarcodeScannerFactory(context, 0).createAnalyzer(BarcodeType.EAN, ::onBarcodeScanned))
        val cameraProvider = ProcessCameraProvider.getInstance(context).await()
        try {
            cameraProvider.bindToLifecycle(lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, imageAnalysis)
            awaitCancellation()
        } finally {
            imageAnalysis.clearAnalyzer()
            cameraProvider.unbindAll()
        }
    }

    /**
     * Called when the barcode analyzer detects a barcode.
     * Assigns the scanned order to the user's active loyalty card.
     */
    private fun onBarcodeScanned(scannedCode: String) {
        // Guard: ignore blank codes, scans while a request is running, and scans within 3 s of the last one
        if (scannedCode.isBlank() ||
            state.value.isLoading ||
            System.currentTimeMillis() - lastScanTime < 3_000L
        ) return

        // The timestamp is set before the request starts, so the 3 s cooldown counts from
        // acceptance, not from completion.
        lastScanTime = System.currentTimeMillis()
        // Set synchronously, before the coroutine starts, so a second scan arriving immediately is
        // rejected by the isLoading guard.
        state.update { it.copy(isLoading = true) }

        launchInViewModelScope("assignOrderToUser") {
            runCatching {
                // Retrieve all loyalty cards to find the active one
                val cards = loyaltyCardRepository.getLoyaltyCards()
                val activeCard = LoyaltyCardListMapper.activeCard(cards)

                // With no active card the order cannot be assigned; throwing routes this case
                // through onFailure like any other error.
                val cardNumber = activeCard?.cardCode
                    ?: throw IllegalArgumentException("No active loyalty card")

                // Assign the order using the active card number and scanned code
                loyaltyCardRepository.assignOrder(
                    loyaltyCardNumber = cardNumber,
                    codeOrOrderNumber = scannedCode,
                )
            }.onFailure {
                handleError(it)
            }.onSuccess {
                successEvent.send(Unit)
            }
            // Runs after both success and failure, so isLoading is always cleared and scanning can
            // resume.
            state.update { it.copy(isLoading = false) }
        }
    }
}
