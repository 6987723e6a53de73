/*
 * Turns e-mail change screen events into updates of the view model's mutable uiState. Editing a
 * field stores the new value and clears that field's error. Submit first validates the stored
 * values. Only if they pass does it launch a coroutine that sets isLoading, sends e-mail and
 * password to updateCustomer and awaits the Rx result. A failure puts the error message into
 * globalError, while a success calls retry and saves the e-mail to preferences; either way
 * isLoading is cleared at the end.
 */
package com.renneno.ecommerce.ui.modules.account.profileandpref.profile.emailchange

import app.account.emailchange.EmailChangeEvent
import app.account.emailchange.EmailChangeViewModel
import app.account.emailchange.EmailChange as EmailErrorEvent
import app.account.emailchange.PasswordChange as PasswordErrorEvent
import app.account.emailchange.Submit as SubmitEvent
import kotlinx.coroutines.rx3.await
import com.renneno.ecommerce.R
import com.renneno.ecommerce.data.api.exceptions.ApiException
import kotlinx.coroutines.flow.update
import common.isValidEmail

internal class EmailChangeEventHandler(private val receiver: EmailChangeViewModel) :
    (EmailChangeEvent) -> Unit {
    /**
     * Events other than the three handled ones fall through to the empty else branch.
     */
    override fun invoke(event: EmailChangeEvent) {
        val uiState = receiver.uiState
        when (event) {
            is EmailErrorEvent -> uiState.update {
                it.copy(email = event.email, emailError = null)
            }

            is PasswordErrorEvent -> uiState.update {
                it.copy(password = event.password, passwordError = null)
            }

            SubmitEvent -> {
                // Marks invalid fields on the state; the format check only runs for a non-blank e-mail
                fun validate(): Boolean {
                    var isValid = true

                    if (receiver.uiState.value.email.isBlank()) {
                        uiState.update { state ->
                            state.copy(emailError = R.string.field_cannot_be_empty)
                        }
                        isValid = false
                    }

                    // The isValid guard keeps the blank-field error from being overwritten. For a
                    // blank e-mail, only field_cannot_be_empty is set and field_invalid_email is
                    // skipped.
                    if (!isValidEmail(receiver.uiState.value.email) && isValid) {
                        uiState.update { state ->
                            state.copy(emailError = R.string.field_invalid_email)
                        }
                        isValid = false
                    }

                    // The password is checked even after an e-mail error, so both field errors can
                    // show at once.
                    if (receiver.uiState.value.password.isBlank()) {
                        uiState.update { state ->
                            state.copy(passwordError = R.string.field_cannot_be_empty)
                        }
                        isValid = false
                    }

                    return isValid
                }

                if (validate()) {
                    receiver.launchInViewModelScope("email_change_submit", allowInterrupt = true) {
                        uiState.update {
                            it.copy(isLoading = true)
                        }
                        // runCatching also catches exceptions thrown by await, so every path still
                        // reaches the isLoading reset.
                        val result = kotlin.runCatching {
                            receiver.accountRepository.service.updateCustomer(mapOf(
                                "email" to receiver.uiState.value.email,
                                "password" to receiver.uiState.value.password,
                            )).await()
                        }
                        result.exceptionOrNull()?.let { error ->
                            if (error is ApiException && error.field == "graphql-already-exists") {
                                receiver.showError(error)
                                uiState.update {
                                    it.copy(globalError = error.message)
                                }
                            } else {
                                receiver.handleError(error)
                                uiState.update {
                                    it.copy(globalError = error.message)
                                }
                            }
                        } ?: kotlin.run {
                            receiver.retry()
                            // The e-mail is read from the state as it is at this point.
                            receiver.preferencesRepository.setUserEmail(receiver.uiState.value.email)
                        }

                        // Runs after both the success and the failure branch, so the loading
                        // indicator is turned off either way.
                        uiState.update {
                            it.copy(isLoading = false)
                        }
                    }
                }
            }
            else -> {}
        }
    }
}
