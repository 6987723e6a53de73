/*
 * State of the shipping method screen: loading, the agreement checkbox, and the agreement's text.
 */
package app.rma3

data class ClaimShippingMethodUiState(
    val isLoading: Boolean,
    val isAgreementChecked: Boolean,
    val agreementContent: String?,
)
