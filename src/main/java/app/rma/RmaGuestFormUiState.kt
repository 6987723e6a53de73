/*
 * Guest return form state: loading flag, nullable global error, and order number and email inputs,
 * each with a nullable Int error.
 */
package app.rma

data class RmaGuestFormUiState(
    val isLoading: Boolean,
    val globalError: String?,
    val orderNumber: String,
    val orderNumberError: Int?,
    val email: String,
    val emailError: Int?,
)
