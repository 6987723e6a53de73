package com.renneno.ecommerce.ui.modules.auth.login

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.data.api.models.Customer
import com.renneno.ecommerce.data.repositories.CartRepository
import com.renneno.ecommerce.data.repositories.ScreenRepository
import com.renneno.ecommerce.data.repositories.StoreRepository
import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.util.JallaVoHelper
import app.nav.actions.LoginFragmentArgs
import app.nav.actions.LoginResult
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.core.RxSchedulers
import common.isValidEmail
import pl.com.renneno.ecommerce.R
import app.cart5.AppPreferences as PreferencesRepository
import com.renneno.ecommerce.data.api.enums.BenefitsKind
import com.renneno.ecommerce.data.api.models.BenefitsScreen
import app.nav.actions.ActionToMain
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import androidx.core.content.edit
import app.cart5.UserDataPreferencesStore
import app.wishlist2.SharedPrefsEventCache

class LoginViewModel(
    private val accountRepository: AccountRepository,
    private val screenRepository: ScreenRepository,
    private val storeRepository: StoreRepository,
    private val schedulers: RxSchedulers,
    private val jallaVo: JallaVoHelper,
    private val preferencesRepository: PreferencesRepository,
    private val cartRepository: CartRepository,
    private val analytics: Analytics,
    private val internalAnalyticsLocal: SharedPrefsEventCache,
    private val userPreferencesRepository: UserDataPreferencesStore,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /** The view model's Rx subscriptions, disposed when it is cleared. */
    private val disposables = CompositeDisposable()

    val actionTrigger = MutableLiveData<BenefitsScreen?>()
    private val loadingCount = MutableLiveData(0)
    /**
     * Loading is a counter so that overlapping tasks keep the spinner on until the last one
     * finishes. For example, two starts and one finish still give 1, which maps to true.
     */
    val isLoading = loadingCount.map { it > 0 }

    val emailError = MediatorLiveData<Int?>()
    val passwordError = MediatorLiveData<Int?>()
    val email = MutableLiveData<String?>()
    val password = MutableLiveData<String?>()

    private val loginArgs = LoginFragmentArgs.fromSavedStateHandle(savedStateHandle)
    val skipToCard = loginArgs.isSkipToCard

    init {
        email.value = getLastUsedEmail()

        loadData()

        // Editing a field clears its error, so a message only stays up until the user changes that
        // input.
        emailError.addSource(email) { emailError.value = null }
        passwordError.addSource(password) { passwordError.value = null }
    }

    /**
     * An empty string is returned when no email was saved, so the field starts blank rather than
     * null.
     */
    private fun getLastUsedEmail(): String =
        preferencesRepository.preferences.getString("saved_email", "") ?: ""

    private fun loadData() {
        launchInViewModelScope(LAUNCH_LOAD_DATA, allowInterrupt = true) {
            // The screen's background comes from the registration benefits screen; without it the
            // screen shows as it is.
            actionTrigger.value = runCatching { screenRepository.getBenefitsScreen(BenefitsKind.REGISTRATION) }.getOrNull()
        }
    }

    fun doAdditionalWorkAndNavigateToCorrectView(fromRegistration: Boolean, loginResult: LoginResult) {
        updateLoadingCount(true)
        launchInViewModelScope(LAUNCH_LOAD_USER_PREFERENCES, allowInterrupt = true) {
            // The e-mail is kept for the next sign-in, then the app goes on to its main screen.
            if (!fromRegistration) preferencesRepository.preferences.edit { putString("saved_email", email.value?.trim()) }
            updateLoadingCount(false)
            postCommand(ActionToMain(skipToCard))
        }
    }

    fun loginViaEmail() {
        // All fields are checked so that every error is shown at once
        var hasError = false
        if (email.value.isNullOrBlank()) {
            emailError.value = R.string.error_empty_field
            hasError = true
        }
        val currentEmail = email.value
        // Format is only checked when the field is non-blank, so an empty field keeps the "empty
        // field" message instead of being overwritten.
        if ((currentEmail == null || !isValidEmail(currentEmail)) && !hasError) {
            emailError.value = R.string.error_entered_wrong_email
            hasError = true
        }
        if (password.value.isNullOrBlank()) {
            passwordError.value = R.string.error_empty_field
            hasError = true
        }

        if (hasError) {
            return
        }

        val emailValue = email.value!!.trim()
        val passwordValue = password.value!!.trim()

        // Both values are trimmed before sending, so stray spaces around the email or password are
        // never part of the login request.
        val observer = accountRepository.login(emailValue, passwordValue)
            .doOnSuccess { accountRepository.setCurrentUser(it as Customer) }
            .doOnSuccess {
                // This inner subscription is added to disposables, so it is cleared with the view
                // model; its failure does not affect the login.
                disposables.add(accountRepository.trackLoginForInternalAnalytics(
                    internalAnalyticsLocal,
                    userPreferencesRepository
                ).subscribeBy(onError = { }))
            }
            .flatMap { LoginResultMapper(this).apply(it as Customer) as Single<LoginResult> }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .doOnSubscribe { updateLoadingCount(true) }
            .doFinally { updateLoadingCount(false) }
            .subscribeBy(onError = ::handleError) {
                // The loading count goes up again here before the previous request's doFinally
                // runs. The spinner stays visible through the follow-up work instead of flickering
                // off.
                doAdditionalWorkAndNavigateToCorrectView(false, it)
            }
        disposables.add(observer)
    }

    /**
     * Signs in with the Google account's token that [googleSubject] gives (nothing when the sign-in was cancelled;
     * declared nowhere in the first commit, written from SocialLoginClickListener's call like [loginViaEmail]).
     */
    fun loginViaGoogle(googleSubject: Maybe<String>) {
        disposables.add(googleSubject
            .flatMapSingle { accountRepository.verifyToken(it) }
            // the customer's data preferences (their name among them) are loaded as after a sign-in by e-mail
            .doOnSuccess { disposables.add(accountRepository.trackLoginForInternalAnalytics(internalAnalyticsLocal, userPreferencesRepository).subscribeBy(onError = { })) }
            .flatMap { LoginResultMapper(this, 2).apply(it as Customer) as Maybe<LoginResult> }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .doOnSubscribe { updateLoadingCount(true) }
            .doFinally { updateLoadingCount(false) }
            .subscribeBy(onError = ::handleError) { doAdditionalWorkAndNavigateToCorrectView(false, it) })
    }

    /** Signs in with the Facebook token that [facebookSubject] gives, as [loginViaGoogle] does. */
    fun loginViaFacebook(facebookSubject: Maybe<String>) {
        disposables.add(facebookSubject
            .flatMapSingle { accountRepository.authenticateWithToken(it) }
            // the customer's data preferences (their name among them) are loaded as after a sign-in by e-mail
            .doOnSuccess { disposables.add(accountRepository.trackLoginForInternalAnalytics(internalAnalyticsLocal, userPreferencesRepository).subscribeBy(onError = { })) }
            .flatMapSingle { LoginResultMapper(this, 1).apply(it as Customer) as Single<LoginResult> }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .doOnSubscribe { updateLoadingCount(true) }
            .doFinally { updateLoadingCount(false) }
            .subscribeBy(onError = ::handleError) { doAdditionalWorkAndNavigateToCorrectView(false, it) })
    }

    /** The signed-in customer with the shop's agreements (what the next view is chosen from). */
    suspend fun onCustomerLoggedIn(customer: Customer) = LoginResult(customer, storeRepository.getAgreements())

    /** Opened from an activation link (its id and key), the screen confirms the account first. */
    fun runActivation() {
        val key = loginArgs.acceptKey ?: return
        disposables.add(accountRepository.confirmAccount(loginArgs.acceptId, key)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .subscribeBy(onError = ::handleError) { showMessage(R.string.login_account_activated) })
    }

    fun removeDeviceToken() {
        launchInViewModelScope(LAUNCH_REMOVE_DEVICE_TOKEN, true) {
            jallaVo.removeDeviceToken(jallaVo.getInstallationId())
        }
    }

    /**
     * Each increment must be matched by exactly one decrement, or isLoading stays stuck on or
     * turns off early.
     */
    fun updateLoadingCount(increment: Boolean) {
        loadingCount.value =
            if (increment) loadingCount.value?.plus(1) else loadingCount.value?.minus(1)
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    companion object {
        private const val LAUNCH_LOAD_DATA = "load_login_screen_content"
        private const val LAUNCH_LOAD_USER_PREFERENCES = "load_user_preferences"
        private const val LAUNCH_REMOVE_DEVICE_TOKEN = "removeDeviceToken"
    }
}
