/*
 * Drives the deeplink language prompt. The language code from the navigation arguments is matched
 * against the app's configured countries, and the matching LanguageCountry entry supplies the
 * label resource for the UI state. Confirming snapshots the store code, language and cart id, then
 * runs the country change and refreshes user data preferences in the view model scope. Success
 * posts LANGUAGE_CHANGED and navigates back; failure writes the snapshot back and passes the error
 * to the base class.
 */
package com.renneno.ecommerce.ui.modules.deeplinklanguage

import androidx.lifecycle.SavedStateHandle
import core.AppInfo as AppConfig
import app.core.EventLiveData
import app.onboarding.LanguageCountry
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.domain.country.ChangeCountryUseCase
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import deeplink.language.DeeplinkLanguageDialogFragmentArgs
import deeplink.language.DeeplinkLanguageUiState
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.cart5.AppPreferences
import app.cart5.UserDataPreferencesStore
import parcel.CountryChangeRequest
import timber.log.Timber
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

class DeeplinkLanguageViewModel(
  appInfo: AppConfig,
  private val changeCountryUseCase: ChangeCountryUseCase,
  private val preferencesRepository: AppPreferences,
  private val accountRepository: AccountRepository,
  private val userPreferencesRepository: UserDataPreferencesStore,
  savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

  private val args = DeeplinkLanguageDialogFragmentArgs.fromSavedStateHandle(savedStateHandle)

  /**
   * Null when no configured country has the argument's code; changeLanguage then does nothing and
   * the label resource is null.
   */
  private val selectedLanguage: CountryChangeRequest? = appInfo.countries.firstOrNull {
    it.code == args.languageCode
  }

  /**
   * Starts idle, with countryResId taken from the LanguageCountry whose code equals the selected
   * one, or null if either lookup finds nothing.
   */
  private val _state = MutableStateFlow(
    DeeplinkLanguageUiState(
      isLoading = false,
      countryResId = LanguageCountry.ALL.firstOrNull { it.code == selectedLanguage?.code }?.name,
    ),
  )
  val state = _state.asStateFlow()

  private val _events = EventLiveData<DeeplinkLanguageEvent>()
  val events = _events

  fun changeLanguage() {
    selectedLanguage?.let {
      // Set before launching, so the overlay appears immediately on tap.
      _state.update { state ->
        state.copy(isLoading = true)
      }

      // Current values, restored if the change fails
      val storeCode = preferencesRepository.getAppStoreCode()
      val appLanguage = preferencesRepository.getAppLanguage()
      val cartId = preferencesRepository.getCartId()

      // While a change runs, a repeated confirm tap is ignored instead of running a second
      // change alongside the first.
      launchInViewModelScope(tag = "changeLanguage") {
        runCatching {
          changeCountryUseCase(it)
          // Runs only if the country change returned without throwing. A failed preference load is
          // only logged, so the change still counts as a success.
          loadNewUserDataPreferences()
        }.onSuccess {
          // Posted before navigating back; the fragment reacts by recreating the activity.
          _events.postValue(DeeplinkLanguageEvent.LANGUAGE_CHANGED)
          navigateToSource()
        }.onFailure { throwable ->
          preferencesRepository.setAppStoreCode(storeCode)
          preferencesRepository.setAppLanguage(appLanguage)
          preferencesRepository.setCartId(cartId)
          handleCoroutineException(throwable)
        }
        // Runs after either branch, clearing the overlay whether the change succeeded or failed.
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
    runCatching { accountRepository.getUserDataPreferences() }
      .onFailure { error ->
        // Rethrow if the coroutine itself was cancelled
        if (error is CancellationException) {
          // ensureActive throws only when this coroutine's own job is cancelled; a
          // CancellationException from elsewhere falls through to logging.
          coroutineContext.ensureActive()
        }
        Timber.d(error)
      }
      .onSuccess { preferences ->
        userPreferencesRepository.setUserDataPreferences(preferences)
      }
  }

}
