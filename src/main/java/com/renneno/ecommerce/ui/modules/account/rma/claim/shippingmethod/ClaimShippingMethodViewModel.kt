/*
 * Reads claim data from the navigation arguments and loads agreements as soon as it is created. On
 * `Submit` it creates a claim through the repository, using the guest call or the account call,
 * then posts a navigation command to the success screen with the claim id and the guest flag. Both
 * coroutines share one state flow. They set `isLoading` before their work and clear it in
 * `finally`, which is what disables and re-enables the screen's button. Any exception goes to
 * `handleCoroutineException` rather than escaping.
 */
package com.renneno.ecommerce.ui.modules.account.rma.claim.shippingmethod

import androidx.lifecycle.SavedStateHandle
import app.rma3.ClaimShippingMethodFragmentArgs
import claimshipping.ClaimShippingMethodFragmentDirections
import app.rma3.ClaimShippingMethodUiState
import com.renneno.ecommerce.data.repositories.RmaRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

internal class ClaimShippingMethodViewModel(
    private val rmaRepository: RmaRepository,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Parsed once at construction; `onSubmit` reads the claim data from it on every submission.
     */
    val args: ClaimShippingMethodFragmentArgs =
        ClaimShippingMethodFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * Mutable state starts as not loading with no agreement content; the screen observes it only
     * through the read-only `uiState`.
     */
    internal val state = MutableStateFlow(
        ClaimShippingMethodUiState(isLoading = false, isAgreementChecked = false, agreementContent = null)
    )
    val uiState = state.asStateFlow()

    init {
        // Loading starts before the screen subscribes, and because a `StateFlow` holds its latest
        // value, a late collector still sees `isLoading` as true.
        loadData()
    }

    fun onEvent(event: ClaimShippingMethodEvent) {
        // Only `Submit` triggers work; any other event is ignored.
        if (event == ClaimShippingMethodEvent.Submit) {
            onSubmit()
        }
    }

    private fun loadData() {
        launchInViewModelScope("loadData") {
            state.update { it.copy(isLoading = true) }
            try {
                val agreement = rmaRepository.getAgreements()
                state.update {
                    it.copy(
                        agreementContent = agreement.firstOrNull()?.content
                    )
                }
            } catch (exception: Exception) {
                handleCoroutineException(exception)
            } finally {
                // Runs on success and on failure, so the button is never left disabled after an
                // error.
                state.update { it.copy(isLoading = false) }
            }
        }
    }

    fun onSubmit() {
        launchInViewModelScope("onSubmit") {
            state.update { it.copy(isLoading = true) }
            val rmaClaimData = args.rmaClaimData
            // Guest mode depends only on whether a token is present; a guest claim then also
            // requires an email.
            val isGuest = rmaClaimData.guestRmaToken != null
            try {
                val response = if (isGuest) {
                    rmaRepository.createGuestClaimRma(
                        guestToken = requireNotNull(rmaClaimData.guestRmaToken) { "Missing token for guest rma" },
                        guestEmail = requireNotNull(rmaClaimData.guestRmaEmail) { "Missing email for guest rma" },
                        orderId = rmaClaimData.orderId,
                        account = rmaClaimData.bankNumber,
                        accountOwner = rmaClaimData.bankAccountHolder,
                        message = rmaClaimData.additionalMessage,
                        item = rmaClaimData.item
                            ?: throw IllegalArgumentException("Missing rma item for claim")
                    )
                } else {
                    rmaRepository.createClaimRma(
                        orderId = rmaClaimData.orderId,
                        account = rmaClaimData.bankNumber,
                        accountOwner = rmaClaimData.bankAccountHolder,
                        message = rmaClaimData.additionalMessage,
                        item = rmaClaimData.item
                            ?: throw IllegalArgumentException("Missing rma item for claim")
                    )
                }
                // `incrementId` is null when the response has no `rma`, and that null is passed on
                // to the success screen.
                val claimId = response.rma?.incrementId
                // Navigation is posted only after the create call returns without throwing.
                postCommand(
                    ClaimShippingMethodFragmentDirections.actionToClaimSuccessFragment(
                        claimId = claimId,
                        isGuest = isGuest
                    )
                )
            } catch (exception: Exception) {
                handleCoroutineException(exception)
            } finally {
                // Loading is cleared after the navigation command is posted or after a failure.
                state.update { it.copy(isLoading = false) }
            }
        }
    }
}
