package com.renneno.ecommerce.ui.modules.account.rma.claim.bank

/** What the bank step's form sends to its view model (declared nowhere; written from the screen and the view model's onEvent). */
sealed interface ClaimBankEvent {
    object BackClicked : ClaimBankEvent
    object NextClicked : ClaimBankEvent
    object CountryCodeClicked : ClaimBankEvent
    object AgreementToggled : ClaimBankEvent
    data class CountryCodeChanged(val countryCode: String) : ClaimBankEvent
    data class BankAccountNumberChanged(val number: String) : ClaimBankEvent
    data class AccountHolderChanged(val accountHolder: String) : ClaimBankEvent
    data class ComplaintDescriptionChanged(val description: String) : ClaimBankEvent
}
