package com.renneno.ecommerce.ui.modules.deeplinklanguage

import android.os.Bundle
import com.renneno.ecommerce.domain.country.ChangeCountryUseCase
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import deeplink.language.DeeplinkLanguageUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import livedata.LiveEvent
import app.cart5.AppPreferences

internal class DeeplinkLanguageViewModel(
    private val changeCountryUseCase: ChangeCountryUseCase,
    private val preferencesRepository: AppPreferences,
    args: Bundle,
) : BaseViewModel() {
    private val _state = MutableStateFlow(DeeplinkLanguageUiState())
    internal val state = _state.asStateFlow()

    /**
     * Null when the arguments carry no change request; then confirming does nothing and the dialog
     * stays open.
     */
    private val selectedLanguage = DeeplinkLanguageArguments(args).countryChangeRequest

    private val _languageChanged = LiveEvent<DeeplinkSource>()
    val languageChanged: LiveEvent<DeeplinkSource> = _languageChanged

    fun changeLanguage() {
        selectedLanguage?.let {
            _state.update { state ->
                state.copy(isLoading = true)
            }

            // Current values, restored if the change fails
            val storeCode = preferencesRepository.getAppStoreCode()
            val appLanguage = preferencesRepository.getAppLanguage()
            val cartId = preferencesRepository.getCartId()

            // Holding the lock makes a repeated confirm tap wait instead of running a second
            // change alongside the first.
            launchInViewModelScope(tag = "changeLanguage", withLock = true) {
                runCatching {
                    changeCountryUseCase(selectedLanguage)
                    loadNewUserDataPreferences()
                }.onSuccess {
                    // Posted before navigating back so the fragment's observer can still recreate
                    // the activity.
                    _languageChanged.postValue(selectedLanguage.source)
                    navigateToSource()
                }.onFailure { throwable ->
                    preferencesRepository.setAppStoreCode(storeCode)
                    preferencesRepository.setAppLanguage(appLanguage)
                    preferencesRepository.setCartId(cartId)
                    handleCoroutineException(throwable)
                }
                // Runs after both outcomes, so the overlay is cleared on failure as well.
                _state.update { state ->
                    state.copy(isLoading = false)
                }
            }
        }
    }

    fun navigateToSource() {
        navigateBack()
    }

    private suspend fun loadNewUserDataPreferences() {
    }
}
