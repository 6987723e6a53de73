/*
 * Loads the stores for the country screen. It keeps the app countries whose code matches a
 * repository country id, ignoring case. It then takes out the one whose store code is saved in
 * preferences and puts both into state. Errors go to handleError2, and loading clears in finally.
 */
package com.renneno.ecommerce.ui.modules.account.settings.country

import navdirections.CountryUiState

internal class LoadDataAction(private val viewModel: CountryViewModel) {

    suspend fun run() {
        viewModel.updateState { state: CountryUiState -> state.copy(isLoading = true) }
        try {
            val countries = viewModel.storeRepository.getCountries()
            val appStoreList = viewModel.appInfo.countries.filter { language ->
                countries.any { countryCode -> language.code.equals(countryCode.id, ignoreCase = true) }
            }.toMutableList()
            // Null when the saved code matches no listed store; remove then does nothing and both
            // selections are null.
            val appStore = appStoreList.firstOrNull {
                it.storeCode == viewModel.preferencesRepository.getAppStoreCode()
            }
            // The current store is shown separately, not in the list
            appStoreList.remove(appStore)
            viewModel.updateState { state: CountryUiState ->
                state.copy(
                    appStoreList = appStoreList,
                    selectedAppStore = appStore,
                    initSelectedAppStore = appStore,
                )
            }
        } catch (exception: Exception) {
            viewModel.handleError2(exception)
        } finally {
            viewModel.updateState { state: CountryUiState -> state.copy(isLoading = false) }
        }
    }
}
