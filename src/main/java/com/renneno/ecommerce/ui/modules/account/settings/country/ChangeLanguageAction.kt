/*
 * Applies one country change through the view model's use case. On success it sends the returned
 * code as a language event and loads new user data preferences. On failure it reports the error,
 * writes the captured store, language and cart id back to preferences, and reselects the matching
 * country.
 */
package com.renneno.ecommerce.ui.modules.account.settings.country

import navdirections.CountryUiState
import navdirections.LanguageSettings
import parcel.CountryChangeRequest

internal class ChangeLanguageAction(
    private val viewModel: CountryViewModel,
    capturedCountry: CountryChangeRequest,
    capturedState: LanguageSettings,
) {

    private val capturedCountry = capturedCountry
    private val capturedState = capturedState

    suspend fun run() {
        runCatching {
            viewModel.changeCountryUseCase(capturedCountry)
        }.onSuccess {
            viewModel.mutableLanguageEvents.send(it.code)
            viewModel.getNewUserDataPreferences()
        }.onFailure {
            viewModel.handleError2(it)
            // Restore the settings that were active before the change
            with(viewModel.preferencesRepository) {
                setAppStoreCode(capturedState.store)
                setAppLanguage(capturedState.appLanguage)
                setCartId(capturedState.savedCartId)
            }
            viewModel.updateState { updateState: CountryUiState ->
                updateState.copy(selectedAppStore = viewModel.appInfo.countries.single {
                    it.storeCode == viewModel.preferencesRepository.getAppStoreCode()
                })
            }
        }
        viewModel.updateState { updateState -> updateState.copy(isLoading = false) }
    }
}
