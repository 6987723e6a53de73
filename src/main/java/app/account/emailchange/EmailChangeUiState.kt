/*
 * Snapshot of the email change form, with field errors as string resource ids.
 */
package app.account.emailchange

import androidx.annotation.StringRes

data class EmailChangeUiState(
    val isLoading: Boolean,
    val currentEmail: String,
    val email: String,
    @StringRes val emailError: Int?,
    val password: String,
    @StringRes val passwordError: Int?,
    val globalError: String?
)
