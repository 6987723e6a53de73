/*
 * Turns delete-account screen events into state changes. A ShowErrorEvent stores the new email and
 * clears its error. A DeleteAccountClicked checks the current email and launches deleteAccount
 * only when the check passes. Every other event does nothing.
 */
package com.renneno.ecommerce.ui.modules.account.profileandpref.profile.deleteaccount

import com.renneno.ecommerce.R
import account.Submit as DeleteAccountClicked
import account.DeleteAccountViewModel
import account.AccountEvent as ProductSelectedEvent
import account.EmailChange as ShowErrorEvent
import kotlinx.coroutines.flow.update
import utils.isValidEmail

internal class DeleteAccountEventHandler(
    private val viewModel: DeleteAccountViewModel,
) : (ProductSelectedEvent) -> Unit {

    /**
     * Lets the handler be passed anywhere a (ProductSelectedEvent) -> Unit function is expected.
     */
    override fun invoke(p1: ProductSelectedEvent) {
        handleEvent(p1)
    }

    private fun handleEvent(event: ProductSelectedEvent) {
        // Updates are written to viewModel.state, while the checks below read viewModel.uiState.
        val viewState = viewModel.state
        when (event) {
            is ShowErrorEvent -> viewState.update { it.copy(email = event.email, emailError = null) }
            DeleteAccountClicked -> {
                with(viewModel.uiState) {
                    var validationFailed = false

                    // A blank email gets error_message and marks the check as failed.
                    if (value.email.isBlank()) {
                        viewState.update { it.copy(emailError = R.string.error_message) }
                        validationFailed = true
                    }

                    // The e-mail error is only shown when the input is not blank.
                    if (!value.email.isValidEmail() && !validationFailed) {
                        viewState.update { it.copy(emailError = R.string.invalid_email) }
                    } else {
                        // Example traces: "" sets error_message and returns here; "abc" sets
                        // invalid_email and launches nothing; a valid address leaves emailError as
                        // it was and starts the deletion.
                        if (validationFailed) return
                        else {
                            with(viewModel) {
                                // Starts deleteAccount in the view model scope under the
                                // "delete_account" tag.
                                viewModel.launchInViewModelScope("delete_account", false) {
                                    deleteAccount()
                                }
                            }
                        }
                    }
                }
            }
            else -> {}
        }
    }
}
