package com.renneno.ecommerce.ui.modules.account.receipt.scanner

import com.renneno.ecommerce.data.repositories.LoyaltyCardRepository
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

        launchAction("assignOrderToUser", isLoadingInBackground = true) {
            runCatching {
                // Retrieve all loyalty cards to find the active one
                val cards = loyaltyCardRepository.getLoyaltyCards()
                val activeCard = LoyaltyCardListMapper.activeCard(cards)

                // With no active card the order cannot be assigned; throwing routes this case
                // through onFailure like any other error.
                val cardNumber = activeCard?.number
                    ?: throw IllegalArgumentException("No active loyalty card")

                // Assign the order using the active card number and scanned code
                loyaltyCardRepository.assignOrder(
                    loyaltyCardNumber = cardNumber,
                    ean = scannedCode,
                )
            }.onFailure {
                onError(it)
            }.onSuccess {
                successEvent.send(Unit)
            }
            // Runs after both success and failure, so isLoading is always cleared and scanning can
            // resume.
            state.update { it.copy(isLoading = false) }
        }
    }
}
