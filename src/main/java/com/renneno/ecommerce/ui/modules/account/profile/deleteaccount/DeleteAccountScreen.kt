/*
 * Renders the delete-account form and routes its events to DeleteAccountViewModel.
 * DeleteAccountScreen collects uiState with lifecycle awareness and handles each AccountEvent.
 * Retry calls retry, EmailChange stores the typed email and clears its error, and Submit validates
 * the email before calling deleteAccount. DeleteAccountContent holds no state: it turns a
 * DeleteAccountUiState into the scaffold and reports user actions only through onEvent.
 */
package com.renneno.ecommerce.ui.modules.account.profile.deleteaccount

import account.AccountEvent
import account.DeleteAccountUiState
import account.DeleteAccountViewModel
import account.EmailChange
import account.Retry
import account.Submit
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import core.matchesPattern
import kotlinx.coroutines.flow.update
import pl.com.renneno.ecommerce.R
import theme.AppColors

@Composable
fun DeleteAccountScreen(
    viewModel: DeleteAccountViewModel
) {
    DeleteAccountContent(
        uiState = viewModel.uiState.collectAsStateWithLifecycle().value,
        onEvent = { event ->
            when (event) {
                Retry -> viewModel.retry()
                Submit -> {
                    // A blank email only reports the empty-field error, not the format error.
                    val hasErrors = with(viewModel) {
                        // The checks read uiState.value, while errors are written through
                        // state.update. For example, "  " is blank, so it gets error_empty_field
                        // and the format check is skipped. A non-blank value that matchesPattern
                        // rejects gets error_entered_wrong_email instead.
                        var hasErrors = false
                        if (uiState.value.email.isBlank()) {
                            state.update { it.copy(emailError = R.string.error_empty_field) }
                            hasErrors = true
                        }
                        if (!uiState.value.email.matchesPattern() && !hasErrors) {
                            state.update { it.copy(emailError = R.string.error_entered_wrong_email) }
                            hasErrors = true
                        }
                        hasErrors
                    }

                    // deleteAccount runs only when neither check set an error, so an empty or
                    // badly formatted email never reaches the request.
                    if (!hasErrors) {
                        viewModel.deleteAccount()
                    }
                }
                is EmailChange -> viewModel.state.update {
                    // Clearing emailError on every edit removes a stale validation message as soon
                    // as the user changes the field.
                    it.copy(email = event.email, emailError = null)
                }
            }
        }
    )
}

@Composable
fun DeleteAccountContent(
    uiState: DeleteAccountUiState,
    onEvent: (AccountEvent) -> Unit
) {
    // The back arrow raises Retry, which DeleteAccountScreen maps to viewModel.retry(). The submit
    // button is disabled while uiState.isLoading is true, so Submit can't be pressed again while a
    // request is loading.
    Scaffold(
        topBar = {
            ToolbarWithBackArrow(
                onBackClick = { onEvent(Retry) },
                text = stringResource(id = R.string.profile_delete_placeholder)
            )
        },
        containerColor = AppColors.Swatch3,
        content = { padding ->
            DeleteAccountScreenContent(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding),
                emailData = uiState.email,
                emailError = uiState.emailError,
                saveButtonEnabled = !uiState.isLoading,
                onEmailChange = { onEvent(EmailChange(it)) },
                onSubmit = { onEvent(Submit) }
            )
        }
    )
}
