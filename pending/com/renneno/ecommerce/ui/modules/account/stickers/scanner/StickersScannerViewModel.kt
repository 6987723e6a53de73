/*
 * Turns barcodes read by the camera into sticker registrations for the user. bindToCamera attaches
 * an analyzer whose callback is analyzeText, which filters each decoded string and passes accepted
 * ones to assignStickerToUser. That call saves the code through the repository, emits an event and
 * calls retry. The isLoading flag in uiState and lastScanTimestamp are shared by these paths, and
 * together they keep one registration in flight at a time with a pause between scans.
 */
package com.renneno.ecommerce.ui.modules.account.stickers.scanner

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.renneno.ecommerce.data.repositories.StickersRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

class StickersScannerViewModel(
    private val analyzerFactory: StickerSearchBarcodeAnalyzer.Factory,
    private val repository: StickersRepository,
    private val state: ScannerState,
) : BaseViewModel() {

    private val uiState = MutableStateFlow(StickersScannerUiState())
    val flow = uiState.toFlowContainer()

    private val eventChannel = channel<Unit>()
    val events = eventChannel.receiveAsFlow()

    /**
     * Starts at zero, so the first scan always passes the cooldown check in analyzeText.
     */
    private var lastScanTimestamp = 0L

    override fun showError(throwable: Throwable) {
        super.showError(throwable)
        unRegisterAbstractUseCase(ScannerUseCase.SCANNER)
        unRegisterAbstractUseCase(ScannerUseCase.REGISTER_CODE)
    }

    fun onEvent(event: ScannerEvent) {
        when (event) {
            is ScannerEvent.OnCameraPermissionGranted -> {
                retry()
            }
        }
    }

    private fun assignStickerToUser(code: String) {
        launchInViewModelScope("assignStickerToUser", true) {
            try {
                repository.captureStickerCode(code)
                eventChannel.trySend(Unit)
                retry()
            } catch (e: Exception) {
                handleCoroutineException(e)
            } finally {
                // Runs on success and failure alike, which reopens analyzeText's gate for the next
                // code.
                uiState.update { it.copy(isLoading = false) }
            }
        }
    }

    suspend fun bindToCamera(
        context: Context,
        lifecycleOwner: LifecycleOwner,
    ) {
        val analyzer = analyzerFactory.create(::analyzeText)
        BindToCameraUseCase(
            context = context,
            lifecycleOwner = lifecycleOwner,
            analyzer = analyzer,
            imageAnalysis = { it },
            imageCapture = { it },
            previewView = null,
            withBarcodeScanner = true,
            state = state,
        ).invoke()
    }

    private fun analyzeText(text: String) {
        // Example: a code accepted at 10000 ms makes a frame at 12500 ms fail the cooldown (2500 <
        // 3000), while one at 13000 ms passes if the earlier request has finished.
        if (text.isNotBlank() && // scanner produces non empty string outputs
            flow.value.isLoading.not() && // not waiting for the request registering the QR code on the backend
            System.currentTimeMillis() - lastScanTimestamp >= 3000L // 3 sec cooldown between scans
        ) {
            lastScanTimestamp = System.currentTimeMillis()
            // Set before the request starts, so frames that arrive in the meantime are rejected by
            // the isLoading check.
            uiState.update { it.copy(isLoading = true) }
            assignStickerToUser(text)
        }
    }
}
