/*
 * Runs the splash screen's startup work and exposes the results to its view. When the availability
 * check passes, one coroutine refreshes remote config, the benefit-screen cache, user data
 * preferences and the store list in that order, and a second coroutine fills in the splash
 * visuals. Results reach the screen in two ways: a StateFlow of SplashUiState holding the
 * animation, image URL, background color and loading flag, and an EventLiveData that carries a
 * store code when the country was switched. Each loader catches and logs its own exceptions, so
 * one failure does not block the loaders after it. Navigation is separate and is posted as a
 * command by proceedToNextScreen.
 */
package com.renneno.ecommerce.ui.modules.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.data.repositories.ScreenRepository
import com.renneno.ecommerce.data.repositories.SplashScreenRepository
import com.renneno.ecommerce.data.repositories.StoreRepository
import com.renneno.ecommerce.domain.country.ChangeCountryUseCase
import com.renneno.ecommerce.domain.splash.GetDirectionFromSplashToNextCorrectViewUseCase
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.util.ServicesHelper
import app.core.EventLiveData
import com.renneno.ecommerce.util.RemoteConfigHelper
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.cart5.AppPreferences
import app.cart5.ResponseFieldExtractor
import app.cart5.UserDataPreferencesStore as UserDataPreferencesRepository
import kotlinx.coroutines.rx3.await
import com.renneno.ecommerce.data.api.models.StoreCountry
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import app.ui.splash.SplashUiState
import timber.log.Timber
import util.ColorParser
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext

public class SplashViewModel(
  private val screenRepository: ScreenRepository,
  private val preferencesRepository: AppPreferences,
  private val servicesHelper: ServicesHelper,
  private val storeRepository: StoreRepository,
  private val changeCountryUseCase: ChangeCountryUseCase,
  private val accountRepository: AccountRepository,
  private val getDirectionFromSplashToNextCorrectViewUseCase: GetDirectionFromSplashToNextCorrectViewUseCase,
  private val userPreferencesRepository: UserDataPreferencesRepository,
  private val remoteConfigHelper: RemoteConfigHelper,
  private val splashScreenRepository: SplashScreenRepository,
) : BaseViewModel() {
  /**
   * Set only when the store country was switched to one with a non-blank store code.
   */
  private val _storeCodeState: EventLiveData<String>

  /**
   * The private, writable source of uiState, which exposes it read-only through asStateFlow.
   */
  private val _uiState: MutableStateFlow<SplashUiState>

  public val storeCodeState: LiveData<String>
    get() = this._storeCodeState

  public val uiState: StateFlow<SplashUiState>
    get() = this._uiState.asStateFlow()

  init {
    this._storeCodeState = EventLiveData()
    // Starts with no animation, image or color and with isLoading false. loadData is called only
    // after both fields are assigned because its coroutines write to them.
    this._uiState = MutableStateFlow(SplashUiState(null, null, null, false))
    this.loadData()
  }

  private suspend fun loadBenefitScreensCache() {
    try {
      this.screenRepository.updateCache()
    } catch (exception: Exception) {
      // Propagate cancellation of the calling coroutine instead of swallowing it.
      if (exception is CancellationException) {
        coroutineContext.ensureActive()
      }

      Timber.d(exception)
    }

  }

  private suspend fun loadRemoteConfig() {
    try {
      this.remoteConfigHelper.fetchIfOld()
      Timber.d("Remote config fetched and activated successfully")
    } catch (exception: Exception) {
      if (exception is CancellationException) {
        coroutineContext.ensureActive()
      }

      Timber.d(exception)
      Timber.e(exception, "Failed to fetch and activate remote config")
    }

  }

  private suspend fun loadSplashScreenData() {
    try {
      // A null splash screen returns early and leaves the state unchanged.
      val splashScreen = this.splashScreenRepository.getSplashScreen() ?: return
      // If ColorParser throws inside the update block, the exception is caught below before any
      // new value is set, so none of the three fields change.
      this._uiState.update {
        it.copy(
          lottieAnimation = splashScreen.animation,
          imageUrl = splashScreen.multiResImage?.url,
          backgroundColor = splashScreen.backgroundColor?.let { color -> ColorParser.parse(color) },
        )
      }

    } catch (exception: Exception) {
      if (exception is CancellationException) {
        coroutineContext.ensureActive()
      }

      Timber.d(exception)
    }

  }

  /**
   * Returns true only when the country was switched and a non-blank store code was emitted. It
   * returns false when the saved language matches a store, when the new code is blank, or on any
   * failure. For example, a saved language "en" with stores in "de" and "fr" has no match, so the
   * country is switched.
   */
  private suspend fun loadStoresAndHandleLanguageChange(): Boolean {
    try {
      val storeCountries = this.storeRepository.defaultService.getStores().map(ResponseFieldExtractor.RESPONSE_LIST).await() as List<StoreCountry>
      val appLanguage = this.preferencesRepository.getAppLanguage()
      // The saved language belongs to an available store country, so nothing has to change.
      if (storeCountries.any { it.language == appLanguage }) {
        return false
      }

      // If no configured country has this store code, first throws. The exception is caught below
      // and the function returns false.
      val changedStore = this.changeCountryUseCase.invoke(
        this.changeCountryUseCase.appInfo.countries.first { it.storeCode == "four_fstore_com" }
      )
      val storeCode = changedStore.storeCode
      if (storeCode.isNotBlank()) {
        this._storeCodeState.setValue(storeCode)
        return true
      }
    } catch (exception: Exception) {
      if (exception is CancellationException) {
        coroutineContext.ensureActive()
      }

      Timber.d(exception)
    }

    return false
  }

  private suspend fun loadUserDataPreferences() {
    try {
      // Account preferences are written to the local store. If the fetch throws, the stored
      // preferences stay as they were.
      this.userPreferencesRepository.setUserDataPreferences(this.accountRepository.getUserDataPreferences())
    } catch (exception: Exception) {
      if (exception is CancellationException) {
        coroutineContext.ensureActive()
      }

      Timber.d(exception)
    }

  }

  /**
   * Only isLoading changes; the visuals set by loadSplashScreenData are kept.
   */
  public fun onAnimationFinished() {
    this._uiState.update { it.copy(isLoading = true) }
  }

  /**
   * Posts the screen the splash leads to: the cookie consents, login, onboarding or the main graph.
   */
  public fun proceedToNextScreen() {
    launchInViewModelScope("proceed_to_next_screen") {
      postCommand(this.getDirectionFromSplashToNextCorrectViewUseCase())
    }
  }

  /**
   * SplashFragment keeps this active while its view exists; becoming active moves the splash on.
   */
  public val liveData: LiveData<Unit> = liveData { proceedToNextScreen() }

  public override fun onInit() {
    // Calls loadData again after init has already run it once, so each call starts fresh fetches.
    this.loadData()
  }

  public fun loadData() {
    // All startup work runs only when the availability check returns 0. Otherwise nothing is
    // fetched and uiState keeps its initial value.
    if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this.servicesHelper.context, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) == 0) {
      // Runs before the coroutines are launched, ahead of loadSplashScreenData reading from the
      // same repository.
      this.splashScreenRepository.fetchSplashScreen()
      // The four loaders run one after another in a single coroutine. Because each one swallows
      // its own errors, a failed remote config fetch still lets the cache, preferences and store
      // steps run.
      launchInViewModelScope("start_splash_screen_timer", true) {
        loadRemoteConfig()
        loadBenefitScreensCache()
        loadUserDataPreferences()
        loadStoresAndHandleLanguageChange()
      }
      // Runs in its own coroutine so the splash visuals do not wait for the sequential loaders
      // above.
      launchInViewModelScope("load_splash_screen", true) {
        loadSplashScreenData()
      }
    }

  }
}
