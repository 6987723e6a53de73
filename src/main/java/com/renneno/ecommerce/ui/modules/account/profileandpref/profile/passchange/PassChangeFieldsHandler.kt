/*
 * Turns each password-field edit event into one update of the view model's uiState. It stores the
 * typed text and clears the errors that the edit makes stale. The handler is itself a
 * (PassChangeFieldEvent) -> Unit, so it can be passed directly as a field callback.
 */
package com.renneno.ecommerce.ui.modules.account.profileandpref.profile.passchange

import app.account.profile.PassChangeViewModel
import kotlinx.coroutines.flow.update
import passchange.CurrentPassChanged
import passchange.NewPassChanged
import passchange.NewPassRepeatChanged
import passchange.PassChangeFieldEvent

/**
 * Handles changes of user input fields.
 */
internal class PassChangeFieldsHandler(
    private val viewModel: PassChangeViewModel,
) : (PassChangeFieldEvent) -> Unit {
    override fun invoke(event: PassChangeFieldEvent) {
        // update may run this lambda more than once if the state changes concurrently, so it only
        // builds a copy and has no side effects.
        viewModel.uiState.update {
            when (event) {
                is CurrentPassChanged -> {
                    // Only the current-password error is cleared, and any new-password errors stay
                    // shown.
                    it.copy(
                        currentPassword = event.currentPassword,
                        currentPasswordError = null,
                    )
                }

                // A new password also invalidates the repeat field's error
                is NewPassChanged -> {
                    it.copy(
                        newPassword = event.newPassword,
                        newPasswordError = null,
                        newPasswordRepeatError = null,
                    )
                }

                is NewPassRepeatChanged -> {
                    // Editing the repeat field clears both new-password errors, as NewPassChanged
                    // does, so either edit resets the pair.
                    it.copy(
                        newPasswordRepeat = event.newPassRepeat,
                        newPasswordError = null,
                        newPasswordRepeatError = null,
                    )
                }
            }
        }
    }
}
