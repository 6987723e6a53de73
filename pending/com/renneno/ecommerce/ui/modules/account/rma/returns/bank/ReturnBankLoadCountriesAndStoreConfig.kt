/*
 * Fetches countries and store config concurrently, publishes country codes and agreement settings
 * to the UI state, then preselects a country from the saved preference. Errors, including the
 * throws below, propagate to the caller.
 */
package com.renneno.ecommerce.ui.modules.account.rma.returns.bank

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update

internal suspend fun ReturnBankViewModel.loadCountriesAndStoreConfig(scope: CoroutineScope) {
    val countriesDeferred = scope.async { storeRepository.getCountries() }
    val storeConfigDeferred = scope.async { storeRepository.getStoreConfig() }
    // Only countries with both a name and an id yield codes.
    val countryCodes = countriesDeferred
        .await()
        .filter { it.name != null }
        .map { it.id }
        .filterNotNull()
    val storeConfig = storeConfigDeferred.await()

    uiState.update {
        it.copy(
            countryCodes = countryCodes,
            isAccountHolderValidationVisible = storeConfig.enableAccountHolderAgreementCheck == true,
            accountHolderAgreement = storeConfig.accountHolderAgreementText.orEmpty(),
        )
    }
    val address = args.rmaReturnData.address
        ?: error("RMA address cannot be null on online rma flow")
    val lastCountryCode = preferencesRepository.selectedCountryCode()
    // single throws unless exactly one request matches; the first update has already been applied
    // by then.
    val currentCode = appInfo.countryChangeRequests
        .single { it.preferenceCode == lastCountryCode }
        .countryCode
        .uppercase()
    // If the uppercased code, say PL, is absent from the list, the return address's code is used.
    val selected = countryCodes.firstOrNull { it == currentCode }
    uiState.update { it.copy(countryCode = selected ?: address.countryCode) }
}
