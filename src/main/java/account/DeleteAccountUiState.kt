/*
 * Holds the delete-account form's loading flag, typed e-mail and error messages.
 */
package account

import androidx.annotation.StringRes

data class DeleteAccountUiState(
    val isLoading: Boolean,
    val email: String,
    @StringRes val emailError: Int?,
    val globalError: String?,
)
