package com.renneno.ecommerce.ui.modules.account.settings.country

import app.core.AppConfig
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.data.repositories.StoreRepository
import com.renneno.ecommerce.domain.country.ChangeCountryUseCase
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import navdirections.CountryUiState
import navdirections.LanguageSettings
import app.cart5.AppPreferences
import app.cart5.UserDataPreferencesStore

@HiltViewModel
class CountryViewModel @Inject constructor(
    private val appInfo: AppConfig,
    val preferencesRepository: AppPreferences,
    private val storeRepository: StoreRepository,
    private val changeCountryUseCase: ChangeCountryUseCase,
    private val accountRepository: AccountRepository,
    private val userPreferencesRepository: UserDataPreferencesStore,
) : BaseViewModel() {

    /**
     * Starts not loading, with an empty store list and nothing selected until countries load.
     */
    private val mutableState = MutableStateFlow(CountryUiState(false, emptyList(), null, null))
    val state = mutableState.asStateFlow()

    /**
     * A rendezvous channel: send suspends until a collector takes the event, and each event
     * reaches only one collector.
     */
    private val mutableLanguageEvents = Channel<Unit>()
    val languageEvents = mutableLanguageEvents.receiveAsFlow()

    private val mutableDismissPreventEvents = Channel<Unit>()
    val dismissPreventEvents = mutableDismissPreventEvents.receiveAsFlow()

    var languageChanged = false

    init {
        loadData()
    }

    override fun loadData() {
        launchCatching("loadData", withLoader = true) { storeRepository.getCountries() }
    }

    fun changeLanguage() {
        mutableState.update {
            it.copy(isLoading = true)
        }

        val currentLanguageSettings = LanguageSettings(
            preferencesRepository.storeCode,
            preferencesRepository.languageCode,
            preferencesRepository.currencyCode,
        )
        // Without a selected store nothing is changed, but the loading flag set above stays true.
        val selectedAppStore = state.value.selectedAppStore ?: return

        // User data is cleared and the event sent only after changeCountry returns; a failure
        // inside this block skips both.
        launchCatching("changeLanguage", withLoader = true) {
            storeRepository.changeCountry(
                currentLanguageSettings,
                selectedAppStore
            )

            //  User has changed country or language, clear userData
            accountRepository.clearUserData(removeEmail = true)
            // Set before the event is sent, so a collector reacting to the event already sees the
            // flag raised.
            languageChanged = true
            mutableLanguageEvents.send(Unit)
        }
    }

    fun forceChangeToPolish() {
        // Does nothing when no store with code "pl" is in the loaded list, for example before
        // countries arrive.
        val polish = state.value.appStoreList.find { it.code == "pl" }
        polish?.let {
            // This launch is not awaited, so changeLanguage below may run before forcePolish
            // completes.
            launchCatching("forcePolish", withLoader = true) { storeRepository.forcePolish() }
            mutableState.update {
                it.copy(selectedAppStore = polish)
            }
            changeLanguage()
        }
    }
}
