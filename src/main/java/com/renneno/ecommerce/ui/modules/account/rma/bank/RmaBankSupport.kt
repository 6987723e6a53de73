package com.renneno.ecommerce.ui.modules.account.rma.bank

import app.cart5.AppPreferences
import app.ui.base.ActionToReturnShipmentDetails
import com.renneno.ecommerce.data.api.models.Country
import com.renneno.ecommerce.data.api.models.StoreConfig
import com.renneno.ecommerce.data.repositories.StoreRepository
import core.AppInfo
import rma.NavigateToNextStep

// The older bank step's view model's gaps (declared nowhere; written from its calls).

/** A shop's language and its country. */
class BankAccount(val countryCode: String, val name: String)

/** The shops' languages with their countries, as this version's bank step reads `languagesUsedByStores`. */
class BankAccountsStore(private val appInfo: AppInfo) {
    val accounts: List<BankAccount> get() = appInfo.languagesUsedByStores.map { BankAccount(it.languageCode, it.countryCode) }
}

/** The app's language, by which the shop's country is found. */
class CountrySelection(private val preferences: AppPreferences) {
    fun countryCode(): String = preferences.getAppLanguage()
}

/** The build's countries carry no IBAN format: every named one is offered. */
internal val Country.ibanFormat: String? get() = name

/** The store config's holder check and its text under the older names (this version's bank step reads them so). */
internal val StoreConfig.bankTransferEnabled: Boolean? get() = enableAccountHolderAgreementCheck
internal val StoreConfig.paymentNote: String? get() = accountHolderAgreementText

/** The IBAN check (`/v1/validation/bank_account`, 404 when invalid). */
internal suspend fun StoreRepository.checkIban(iban: String) = validateIban(iban)

/** Goes on to the shipment details with the return's data. */
internal fun RmaBankViewModel.navigate(step: NavigateToNextStep) = postCommand(ActionToReturnShipmentDetails(step.rmaData))
