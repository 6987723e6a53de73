/*
 * Holds the state of the country and store selection screen and hands its work to action objects
 * that take this view model, which is why their inputs and outputs are internal members. Creating
 * the view model starts loading through LoadDataAction, and screen events go to
 * CountryScreenEventHandler. Two channels exposed as flows carry one-shot events: language
 * strings, and a signal that stops the dialog from being dismissed. changeLanguage reads the
 * current store code, language and cart id before it launches, so the values it captures are the
 * ones in place before the change.
 */
package com.renneno.ecommerce.ui.modules.account.settings.country

import core.AppInfo as AppConfig
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.data.repositories.StoreRepository
import com.renneno.ecommerce.domain.country.ChangeCountryUseCase
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import navdirections.CountryEvent
import navdirections.CountryUiState
import navdirections.LanguageSettings
import app.cart5.AppPreferences
import app.cart5.UserDataPreferencesStore

@HiltViewModel
class CountryViewModel @Inject constructor(
    internal val appInfo: AppConfig,
    val preferencesRepository: AppPreferences,
    internal val storeRepository: StoreRepository,
    internal val changeCountryUseCase: ChangeCountryUseCase,
    internal val accountRepository: AccountRepository,
    internal val userPreferencesRepository: UserDataPreferencesStore,
) : BaseViewModel() {

    /**
     * Starts empty until LoadDataAction fills it. Observers read the read-only state below, and
     * actions write through updateState.
     */
    internal val mutableState = MutableStateFlow(CountryUiState(false, emptyList(), null, null))
    val state = mutableState.asStateFlow()

    /**
     * A channel with default capacity is a rendezvous, so each send suspends until a collector
     * takes it, and each event reaches one collector only.
     */
    internal val mutableLanguageEvents = Channel<String>()
    val languageEvents = mutableLanguageEvents.receiveAsFlow()

    private val mutableDismissPreventEvents = Channel<Unit>()
    val dismissPreventEvents = mutableDismissPreventEvents.receiveAsFlow()

    /**
     * Set to true here in changeLanguage and by UaCountryChangesDialog when a language event
     * arrives. Nothing shown sets it back to false.
     */
    var languageChanged = false

    /** ForcePolishAction's signal that Polish was forced. */
    internal val forcePolishSelection = MutableSharedFlow<Boolean>()

    init {
        loadData()
    }

    fun loadData() {
        // Each call launches a new coroutine, so calling it again reloads the data without
        // cancelling a load that is still running.
        launchInViewModelScope("loadData") { LoadDataAction(this).run() }
    }

    /**
     * A new handler is built for each event and dispatches it against this view model.
     */
    fun onEvent(event: CountryEvent) = CountryScreenEventHandler(this)(event)

    internal fun updateState(update: (CountryUiState) -> CountryUiState) = mutableState.update(update)

    internal fun handleError2(error: Throwable) = handleError(error)

    internal suspend fun getNewUserDataPreferences() = NewUserDataPreferencesAction(this).run()

    fun changeLanguage() {
        mutableState.update {
            it.copy(isLoading = true)
        }

        val currentLanguageSettings = LanguageSettings(
            preferencesRepository.getAppStoreCode(),
            preferencesRepository.getAppLanguage(),
            preferencesRepository.getCartId(),
        )
        // Nothing is launched when no store has been selected.
        val selectedAppStore = state.value.selectedAppStore ?: return

        // ChangeLanguageAction changes the country, then sends the language and loads the user's
        // data preferences; a failure restores the previous settings instead.
        launchInViewModelScope("changeLanguage") {
            languageChanged = true
            ChangeLanguageAction(this, selectedAppStore, currentLanguageSettings).run()
        }
    }

    fun forceChangeToPolish() {
        // Does nothing when the loaded list has no store with code "pl", for example before
        // loadData has filled it. Otherwise the selection is set before changeLanguage reads
        // selectedAppStore, so that call switches to Polish.
        val polish = state.value.appStoreList.find { it.code == "pl" }
        polish?.let {
            launchInViewModelScope("forcePolish") { ForcePolishAction(this).run() }
            mutableState.update {
                it.copy(selectedAppStore = polish)
            }
            changeLanguage()
        }
    }
}
