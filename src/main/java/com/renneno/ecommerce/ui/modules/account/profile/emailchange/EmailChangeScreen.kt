/*
 * Draws the email change form and turns its events into view model state changes.
 * EmailChangeScreen collects the view model's state with lifecycle awareness and passes it to the
 * stateless EmailChangeContent, whose callbacks go to the private onEvent extension. Edits store
 * the new value and clear that field's error. Submit validates the fields, calls the account
 * service, and writes the outcome back to the same state, with isLoading set around the request.
 */
package com.renneno.ecommerce.ui.modules.account.profile.emailchange

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.account.emailchange.*
import core.matchesPattern
import app.loyalty.join.ScreenContent
import kotlinx.coroutines.rx3.await as awaitCallback
import com.renneno.ecommerce.data.api.exceptions.ApiException
import kotlinx.coroutines.flow.update
import pl.com.renneno.ecommerce.R
import theme.Swatch3

@Composable
fun EmailChangeScreen(viewModel: EmailChangeViewModel) {
    val uiState by viewModel.uiStateLiveData.collectAsStateWithLifecycle()
    EmailChangeContent(
        uiState = uiState,
        onEvent = viewModel::onEvent,
    )
}

@Composable
fun EmailChangeContent(
    uiState: EmailChangeUiState,
    onEvent: (EmailChangeEvent) -> Unit,
) {
    Scaffold(
        topBar = {
            AppTopBar(
                title = R.string.change_email,
                onBackPressed = { onEvent(Retry) },
            )
        },
        containerColor = Swatch3,
        content = { ScreenContent(uiState = uiState, onEvent = onEvent) },
    )
}

private fun EmailChangeViewModel.onEvent(event: EmailChangeEvent) {
    // Typing in a field clears that field's error, so an error from the last Submit disappears as
    // soon as the user edits that field.
    when (event) {
        is Retry -> retry()
        is EmailChange ->
            uiState.update { it.copy(email = event.email, emailError = null) }

        is PasswordChange ->
            uiState.update { it.copy(password = event.password, passwordError = null) }

        is Submit -> {
            // No check returns early: each one sets its own error and this flag, so one Submit can
            // mark both fields at once.
            var shouldNotSubmit = false
            // The lambda's uiState is a snapshot taken before any update here, so this.uiState is
            // needed to reach the view model's mutable state.
            uiStateLiveData.value.let { uiState ->
                if (uiState.email.isBlank()) {
                    this.uiState.update {
                        it.copy(emailError = R.string.error_empty_field)
                    }
                    shouldNotSubmit = true
                } else if (!uiState.email.matchesPattern()) {
                    this.uiState.update {
                        it.copy(emailError = R.string.error_entered_wrong_email)
                    }
                    shouldNotSubmit = true
                }

                if (uiState.password.isBlank()) {
                    this.uiState.update {
                        it.copy(passwordError = R.string.error_empty_field)
                    }
                    shouldNotSubmit = true
                }

                if (!shouldNotSubmit) {
                    this.uiState.update {
                        it.copy(isLoading = true)
                    }

                    launchInViewModelScope("email_change_submit", allowInterrupt = true) {
                        runCatching {
                            // Email and password are read from the current state when the request
                            // runs, not from the snapshot validated above.
                            accountRepository.service.updateCustomer(
                                mapOf(
                                    "email" to uiStateLiveData.value.email,
                                    "password" to uiStateLiveData.value.password
                                )
                            ).awaitCallback()
                        }.onSuccess {
                            retry()
                            preferencesRepository.setUserEmail(uiStateLiveData.value.email)
                        }.onFailure { throwable ->
                            if (throwable is ApiException && throwable.field == "graphql-already-exists") {
                                showError(throwable)
                            } else {
                                handleCoroutineException(throwable)
                            }

                            // Runs after either failure branch, so globalError holds the message
                            // whether showError or handleCoroutineException handled the throwable.
                            this@onEvent.uiState.update {
                                it.copy(globalError = throwable.message)
                            }
                        }

                        // runCatching absorbs the failure, so loading is cleared after both
                        // success and failure.
                        this@onEvent.uiState.update {
                            it.copy(isLoading = false)
                        }
                    }
                }
            }
        }
    }
}
