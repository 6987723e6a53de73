package com.renneno.ecommerce.ui.modules.account.profileandpref.profile.emailchange

import account.EmailChangeEvent
import account.EmailChangeSuccessEvent
import account.EmailChangeViewModel
import account.EmailErrorEvent
import account.PasswordErrorEvent
import account.SubmitEvent
import api.await
import com.renneno.ecommerce.R
import com.renneno.ecommerce.data.api.exceptions.ApiException
import kotlinx.coroutines.flow.update
import validation.isValidEmail

/**
 * Translates screen events into state updates on the view model; any event other than the three
 * handled is ignored.
 */
internal class EmailChangeEventHandler(private val receiver: EmailChangeViewModel) :
    (EmailChangeEvent) -> Unit {
    override fun invoke(event: EmailChangeEvent) {
        val uiState = receiver.uiState
        when (event) {
            is EmailErrorEvent -> uiState.update {
                // Editing a field clears its error, so a stale message disappears as soon as the
                // user types.
                it.copy(email = event.message, emailErrorRes = null)
            }

            is PasswordErrorEvent -> uiState.update {
                it.copy(password = event.message, passwordErrorRes = null)
            }

            SubmitEvent -> {
                // Marks invalid fields on the state; the format check only runs for a non-blank e-mail
                fun validate(): Boolean {
                    var isValid = true

                    if (receiver.state.value.email.isBlank()) {
                        uiState.update { state ->
                            state.copy(emailErrorRes = R.string.field_cannot_be_empty)
                        }
                        isValid = false
                    }

                    // The isValid guard keeps the format error from overwriting the empty-field
                    // error, so a blank e-mail shows only "cannot be empty".
                    if (!isValidEmail(receiver.state.value.email) && isValid) {
                        uiState.update { state ->
                            state.copy(emailErrorRes = R.string.field_invalid_email)
                        }
                        isValid = false
                    }

                    // The password is checked even when the e-mail already failed, so both fields
                    // can be marked in one submit.
                    if (receiver.state.value.password.isBlank()) {
                        uiState.update { state ->
                            state.copy(passwordErrorRes = R.string.field_cannot_be_empty)
                        }
                        isValid = false
                    }

                    return isValid
                }

                if (validate()) {
                    receiver.launchTask("email_change_submit", showLoadingState = true) {
                        uiState.update {
                            it.copy(isLoading = true)
                        }
                        // Failures are captured rather than thrown so that isLoading is reset
                        // below on both paths.
                        val result = kotlin.runCatching {
                            receiver.addressRepository.notifyMandatoryEmailUpdate(
                                email = receiver.state.value.email,
                                password = receiver.state.value.password,
                            ).await()
                        }
                        result.exceptionOrNull()?.let { error ->
                            if (error is ApiException && error.code == "graphql-already-exists") {
                                receiver.handleEmailExists(error)
                                uiState.update {
                                    it.copy(errorMessage = error.message)
                                }
                            } else {
                                receiver.handleError(error)
                                uiState.update {
                                    it.copy(errorMessage = error.message)
                                }
                            }
                        } ?: kotlin.run {
                            // Reached only when the request produced no exception.
                            receiver.sendEvent(EmailChangeSuccessEvent())
                            receiver.router.openEmailConfirmation(receiver.state.value.email)
                        }

                        // Runs after success or failure, clearing the flag set at the start of the
                        // task.
                        uiState.update {
                            it.copy(isLoading = false)
                        }
                    }
                }
            }
        }
    }
}
