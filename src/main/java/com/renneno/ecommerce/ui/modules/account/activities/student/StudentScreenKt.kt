/*
 * Renders the student email-verification screen and routes its events back into the view model.
 * StudentScreen collects uiState with lifecycle awareness and passes it to the stateless
 * StudentContent, which builds a scaffold with a top bar. Every event from the bar or body goes
 * through the private onEvent extension. Editing the email clears any earlier error. A verify
 * click checks the trimmed email locally, calls the repository, and posts a navigation command on
 * success.
 */
package com.renneno.ecommerce.ui.modules.account.activities.student

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renneno.ecommerce.data.api.exceptions.ApiException
import com.renneno.ecommerce.ui.common.utils.stringResource
import insets.screenWindowInsets as ScreenWindowInsets
import kotlinx.coroutines.flow.update
import pl.com.renneno.ecommerce.R
import app.student.EmailChanged
import student.Retry
import student.StudentEvent
import app.student.StudentUiState
import app.student.ActionStudentToStudentMail as StudentVerified
import app.student.StudentViewModel
import student.VerifyClicked
import theme.AppColors
import core.matchesPattern

@Composable
fun StudentScreen(viewModel: StudentViewModel) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    StudentContent(state = state, onEvent = viewModel::onEvent)
}

@Composable
fun StudentContent(
    state: StudentUiState,
    onEvent: (StudentEvent) -> Unit,
) {
    Scaffold(
        containerColor = AppColors.Swatch3,
        contentWindowInsets = ScreenWindowInsets,
        topBar = {
            StudentTopBar(
                onEvent = onEvent,
            )
        },
    ) {
        StudentScreenContent(state = state, onEvent = onEvent)
    }
}

private fun StudentViewModel.onEvent(event: StudentEvent) {
    when (event) {
        Retry -> retry()
        is EmailChanged -> mutableUiState.update { it.copy(email = event.email, emailError = null) }
        VerifyClicked -> {
            val clearEmail = uiState.value.email.trim()
            when {
                // The blank check runs first, so empty or all-space input gets the empty-field
                // error rather than the wrong-email one.
                clearEmail.isBlank() -> mutableUiState.update { it.copy(emailError = stringResource(R.string.error_empty_field)) }
                !clearEmail.matchesPattern() -> mutableUiState.update {
                    it.copy(
                        emailError = stringResource(
                            R.string.error_wrong_email
                        )
                    )
                }
                else -> {
                    mutableUiState.update { it.copy(isLoading = true) }
                    launchInViewModelScope(
                        allowInterrupt = true,
                        tag = "onVerifyClicked"
                    ) {
                        // If checkEmail throws, runCatching stops the block there, so postCommand
                        // runs only when the check returns normally.
                        runCatching {
                            studentRepository.checkEmail(clearEmail)
                            postCommand(StudentVerified())
                        }.onFailure {
                            when {
                                // A 422 ApiException becomes an error on the email field; any
                                // other failure goes to handleError instead.
                                it is ApiException && it.code == 422 -> mutableUiState.update {
                                    it.copy(
                                        emailError = stringResource(R.string.student_email_field_error)
                                    )
                                }
                                else -> handleError(it)
                            }
                        }
                        // Runs after both the success and failure paths, clearing the loading flag
                        // that was set before the launch.
                        mutableUiState.update { it.copy(isLoading = false) }
                    }
                }
            }
        }
    }
}
