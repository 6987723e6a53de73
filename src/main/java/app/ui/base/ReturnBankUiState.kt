/*
 * Holds one snapshot of the return bank screen's state; as a data class it supports copy and
 * field-by-field equality.
 */
package app.ui.base

data class ReturnBankUiState(
    val isLoading: Boolean,
    val bankAccountNumber: String,
    val countryCodes: List<String>,
    val countryCode: String,
    val bankAccountNumberError: Int?,
    val isNextEnabled: Boolean,
    val isAccountHolderValidationVisible: Boolean,
    val accountHolderAgreement: String,
    val accountHolder: String,
    val isAccountHolderAgreementChecked: Boolean,
)
