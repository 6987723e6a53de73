/*
 * Snapshot of the password form: the three fields, their errors as Int codes, a loading flag, a
 * global message and validation.
 */
package app.account.profile

data class PassChangeUiState(
    val isLoading: Boolean,
    val currentPassword: String,
    val currentPasswordError: Int?,
    val newPassword: String,
    val newPasswordError: Int?,
    val newPasswordRepeat: String,
    val newPasswordRepeatError: Int?,
    val globalError: String?,
    val validation: PassChangeValidationUiModel?,
)
