/*
 * Fetches countries and store config in parallel, publishes them to state, then picks the
 * preselected country.
 */
package com.renneno.ecommerce.ui.modules.returns.common.bank

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update

internal suspend fun ReturnsBankViewModel.loadDataInner() {
    coroutineScope {
        val countriesAsync = async { countriesAsync() }
        val storeConfigAsync = async { storeConfigAsync() }

        // Only countries with a name are kept, and a named country with a null id is dropped as
        // well.
        val countries = countriesAsync.await().filter { it.name != null }.map { it.id }.filterNotNull()

        val storeConfig = storeConfigAsync.await()

        // A missing default-country flag becomes false and a missing currency an empty string.
        state.update {
            it.copy(
                countries = countries,
                isDefaultCountryForCurrencyEnabled = storeConfig.defaultCountryForCurrencyEnabled ?: false,
                currency = storeConfig.currency ?: "",
            )
        }

        // Prefer the country matching the current locale, else the one from the order's shipping address
        val currentLocaleCountryCode =
            appConfig.languagesUsedByStores.single { it.languageCode == currentLocale.get() }.countryCode.uppercase()
        // The single call above throws unless exactly one store language matches the current
        // locale, and loadData hands that to onError.
        val countryName = countries.firstOrNull { it == currentLocaleCountryCode }
        val selectedCountry = countryName ?: form.order.shippingAddress?.country?.code
        // With neither source available, selectedCountry becomes an empty string.
        state.update { it.copy(selectedCountry = selectedCountry ?: "") }
    }
}
