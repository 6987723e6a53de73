/*
 * Turns shipping-method screen events into changes on the given view model, writing its state flow
 * directly. AgreementClick flips the agreement flag, SubmitClick launches the onSubmit block under
 * the tag "submitClaim", and BackClick calls retry().
 */
package com.renneno.ecommerce.ui.modules.account.rma.claim.shippingmethod

import claimshippingmethod.AgreementClick
import telnobex.BackClick
import app.rma3.ClaimShippingMethodEvent
import telnobex.SubmitClick
import kotlinx.coroutines.flow.update

internal class ClaimShippingMethodEventHandler(
    private val viewModel: ClaimShippingMethodViewModel,
) : (ClaimShippingMethodEvent) -> Unit {
    override fun invoke(event: ClaimShippingMethodEvent) {
        when (event) {
            AgreementClick -> {
                viewModel.state.update { it.copy(isAgreementChecked = !it.isAgreementChecked) }
            }
            SubmitClick -> {
                // Submitting is ignored until the agreement is checked; the flag is read from
                // uiState.
                if (viewModel.uiState.value.isAgreementChecked) {
                    viewModel.launchInViewModelScope(
                        tag = "submitClaim",
                        block = onSubmit(viewModel),
                    )
                }
            }
            BackClick -> {
                viewModel.retry()
            }
        }
    }
}
