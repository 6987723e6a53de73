/*
 * Turns each PasswordChange event from the screen into updates of the view model's uiState. Edits
 * to a field store its text and clear that field's errors. Edits to the new password also
 * recompute four validation flags. On SaveChange the fields are checked in a fixed order, each
 * failing check sets an error message, and the save is launched only when no check has failed.
 */
package com.renneno.ecommerce.ui.modules.account.profile.passchange

import app.account.profile.CurrentPasswordChange
import app.account.profile.NewPasswordChange
import app.account.profile.NewPasswordRepeatChange
import app.account.profile.PassChangeValidationUiModel
import app.account.profile.PassChangeViewModel
import app.account.profile.PasswordChange
import app.account.profile.RetryChange
import app.account.profile.SaveChange
import kotlinx.coroutines.flow.update
import pl.com.renneno.ecommerce.R

internal class PassChangeScreenEventHandler(
    private val viewModel: PassChangeViewModel,
) : (PasswordChange) -> Unit {
    override fun invoke(event: PasswordChange) {
        val uiState = viewModel.uiState
        when (event) {
            RetryChange -> viewModel.retry()
            is CurrentPasswordChange -> {
                uiState.update { it.copy(currentPassword = event.password, currentPasswordError = null) }
            }
            is NewPasswordChange -> {
                // Password rules: minimum length, mixed case, a digit and a special sign
                val newPassword = event.password
                // The first rule is a length of at least 8, so "Abc1!xyz" passes and "Abc1!"
                // fails.
                val firstCondition = newPassword.length >= 8
                // Digits are removed first so they do not count as lowercase below, because
                // lowerCase keeps every character that is not uppercase.
                val passWithoutDigits = newPassword.filterNot { char ->
                    char.isDigit()
                }
                val upperCase = passWithoutDigits.filter { char ->
                    char.isUpperCase()
                }
                // For "Abc1!" this leaves upperCase "A" and lowerCase "bc!", so the second rule
                // passes.
                val lowerCase = passWithoutDigits.filterNot { char ->
                    char.isUpperCase()
                }
                val secondCondition = upperCase.isNotBlank() && lowerCase.isNotBlank()
                val thirdCondition = newPassword.filter { char -> char.isDigit() }.isNotBlank()
                // The rule passes if any configured special sign occurs as a substring, and it
                // fails when specialSigns is empty.
                val fourthCondition = viewModel.appInfo.specialSigns.any { specialSign ->
                    newPassword.contains(specialSign)
                }

                uiState.update {
                    // A blank new password sets validation to null, so no rule flags are shown
                    // until something is typed.
                    it.copy(
                        newPassword = newPassword,
                        newPasswordError = null,
                        newPasswordRepeatError = null,
                        validation = newPassword.takeIf { s -> s.isNotBlank() }?.let { _ ->
                            PassChangeValidationUiModel(
                                firstCondition,
                                secondCondition,
                                thirdCondition,
                                fourthCondition,
                            )
                        }
                    )
                }
            }
            is NewPasswordRepeatChange -> {
                // The new password error is cleared as well, since it may hold the mismatch
                // message set for both fields.
                uiState.update {
                    it.copy(
                        newPasswordError = null,
                        newPasswordRepeat = event.password,
                        newPasswordRepeatError = null
                    )
                }
            }
            SaveChange -> {
                // hidden records errors on the current or repeated field, and newPasswordInvalid
                // records errors on the new password.
                var hidden = false
                var newPasswordInvalid = false
                val emptyFieldError = R.string.error_empty_field
                if (viewModel.uiStateWrapper.value.currentPassword.isBlank()) {
                    hidden = true
                    uiState.update {
                        it.copy(currentPasswordError = emptyFieldError)
                    }
                }
                if (viewModel.uiStateWrapper.value.newPasswordRepeat.isBlank()) {
                    hidden = true
                    uiState.update {
                        it.copy(newPasswordRepeatError = emptyFieldError)
                    }
                }
                if (viewModel.uiStateWrapper.value.newPassword.isBlank()) {
                    newPasswordInvalid = true
                    uiState.update {
                        it.copy(newPasswordError = emptyFieldError)
                    }
                }
                // A null validation (a blank password) or any false flag counts as a wrong
                // password, unless the empty-field error is already set, which then stays in
                // place.
                if (viewModel.uiStateWrapper.value.validation?.let { validationState ->
                        validationState.firstPassValidation && validationState.secondPassValidation && validationState.thirdPassValidation && validationState.fourthPassValidation
                    } != true && !newPasswordInvalid
                ) {
                    newPasswordInvalid = true
                    uiState.update {
                        it.copy(newPasswordError = R.string.error_wrong_password)
                    }
                }
                // The mismatch error is set only when no earlier check failed, so it never
                // replaces them; for example, a new password "Abcdef1!" with repeat "Abcdef1?"
                // marks both fields.
                if (viewModel.uiStateWrapper.value.newPasswordRepeat != viewModel.uiStateWrapper.value.newPassword && !hidden && !newPasswordInvalid
                ) {
                    hidden = true
                    newPasswordInvalid = true
                    uiState.update {
                        it.copy(
                            newPasswordError = R.string.error_not_equals_fields,
                            newPasswordRepeatError = R.string.error_not_equals_fields
                        )
                    }
                }
                // The save is reached only when every check above passed.
                if (!hidden && !newPasswordInvalid) {
                    uiState.update { it.copy() }
                    viewModel.launchInViewModelScope("saveNewPassword", true, viewModel.saveNewPassword())
                }
            }
        }
    }
}
