package com.renneno.ecommerce.ui.modules.deeplinklanguage

import androidx.lifecycle.SavedStateHandle
import app.core.AppConfig
import app.core.EventLiveData
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.domain.country.ChangeCountryUseCase
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import deeplink.language.DeeplinkLanguageDialogFragmentArgs
import deeplink.language.DeeplinkLanguageUiState
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.cart5.AppPreferences
import app.cart5.UserDataPreferencesStore
import parcel.CountryChangeRequest
import uc0.Logger2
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

  /**
   * Arguments come from the saved state, so they survive process death along with the rest of the
   * handle.
   */
  private val args = DeeplinkLanguageDialogFragmentArgs.fromSavedStateHandle(savedStateHandle)

  /**
   * Null when no configured country has the requested code; the UI state then carries no image.
   */
  private val selectedLanguage: CountryChangeRequest? = appInfo.countries.firstOrNull {
    it.code == args.languageCode
  }

  /**
   * Loading starts false, so nothing is shown as in progress until an action begins.
   */
  private val _state = MutableStateFlow(
    DeeplinkLanguageUiState(
      isDeeplinkLanguageLoading = false,
      image = selectedLanguage?.resId,
    ),
  )
  val state = _state.asStateFlow()

  private val _events = EventLiveData<DeeplinkLanguageEvent>()
  val events = _events

  /**
   * Failures are logged and swallowed, so stored preferences stay as they were when the fetch
   * fails.
   */
  private suspend fun loadNewUserDataPreferences() {
    runCatching { accountRepository.fetchUserDataPreferences() }
      .onFailure { error ->
        // Rethrow if the coroutine itself was cancelled
        if (error is CancellationException) {
          // runCatching also catches cancellation; this rethrows only when this coroutine is
          // cancelled, and any other cancellation is just logged.
          coroutineContext.ensureActive()
        }
        Logger2.d(error)
      }
      .onSuccess { preferences ->
        userPreferencesRepository.saveUserDataPreferences(preferences)
      }
  }

}
