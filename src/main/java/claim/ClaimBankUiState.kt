/*
 * Immutable state of a claim's bank step: account number, country choices, an optional number
 * error, account-holder agreement fields and whether Next is enabled.
 */
package claim

data class ClaimBankUiState(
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
    val complaintDescription: String,
)
