package com.renneno.ecommerce.ui.modules.account.rma.claim.bank.country

/** What the country dialog does with a chosen country (declared nowhere; written from the dialog's use). */
sealed interface CountryAction {
    /** Hands the chosen country back to the screen that opened the dialog. */
    data class BackToSelectionResult(val countryId: String) : CountryAction
}
