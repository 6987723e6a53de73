package com.renneno.ecommerce.ui.modules.account.rma.claim.bank.country

/** The country dialog's result key (declared nowhere; written from the dialog's call): the one the bank step's `ClaimBankResultListener` reads. */
object ClaimCountryContract {
    const val ARG_COUNTRY_ID = "complaint_country_result"
}
