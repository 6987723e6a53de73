/*
 * Immutable student screen state: loading flag, email text, optional error text.
 */
package app.student

import com.renneno.ecommerce.ui.common.utils.TextSource

data class StudentUiState(
    val isLoading: Boolean,
    val email: String,
    val emailError: TextSource?,
)
