/*
 * Runs the login screen. On creation it prefills the saved email and loads a registration benefits
 * screen. `loginViaEmail` validates the two fields, then runs a chain: login, customer fetch, cart
 * merge, store refresh and login-result lookup. After that it saves data, clears a device token
 * and sets `navigation` in `handleLogin`. Init and login share `loadingCount`, so one spinner
 * covers both. Edits to either field clear that field's error.
 */
package com.renneno.ecommerce.ui.modules.login

import an.l_2
import an.q_2
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import auth.LoginNavigation
import auth.LoginResult
import com.renneno.ecommerce.analytics.AnalyticsProvider
import com.renneno.ecommerce.data.api.enums.BenefitsKind
import com.renneno.ecommerce.data.api.models.BenefitsScreen
import com.renneno.ecommerce.data.api.models.Discipline
import com.renneno.ecommerce.data.repositories.ScreenRepository
import com.renneno.ecommerce.ui.base.BaseViewModel2
import com.renneno.ecommerce.util.JallaVo
import com.google.android.gms.common.api.ApiException
import common.EmailValidator
import common.SchedulerProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.rx3.await
import pl.com.renneno.ecommerce.R
import repository.AccountRepository
import repository.CartRepository
import repository.PreferencesRepository
import repository.StoreRepository
import xp.c_2

class LoginViewModel(
    private val accountRepository: AccountRepository,
    private val screenRepository: ScreenRepository,
    private val storeRepository: StoreRepository,
    private val schedulers: SchedulerProvider,
    private val jallaVo: JallaVo,
    private val preferencesRepository: PreferencesRepository,
    private val cartRepository: CartRepository,
    private val analyticsProvider: AnalyticsProvider,
) : BaseViewModel2() {

    val benefitsScreen = MutableLiveData<BenefitsScreen?>()
    val loadingCount = MutableLiveData(0)
    /**
     * A counter is used instead of a flag so overlapping work is tracked. If init and login both
     * run, the count goes to 2, then 1 after one ends, and `loading` stays true until it reaches
     * 0.
     */
    val loading = loadingCount.map { it > 0 }
    val emailError = MediatorLiveData<Int>()
    val passwordError = MediatorLiveData<Int>()
    val email: MutableLiveData<String> = MutableLiveData()
    val password: MutableLiveData<String> = MutableLiveData()

    init {
        email.value = preferencesRepository.getSavedEmail()
        // A failed fetch goes to `processError` and sets `benefitsScreen` to null. The count is
        // still decremented afterwards, because `runCatching` keeps the exception from skipping
        // that line.
        executeAction("load_login_screen_content", true) {
            changeLoadingCount(true)
            runCatching {
                screenRepository.getBenefits(
                    BenefitsKind.REGISTRATION,
                ).await()
            }
                .onFailure(::processError)
                .let { benefitsScreen.value = it.getOrNull() }
            changeLoadingCount(false)
        }

        // Any change to the field, including the prefill, resets its error to null.
        emailError.addSource(email) { emailError.value = null }
        passwordError.addSource(password) { passwordError.value = null }
    }

    override fun processError(error: Throwable) {
        // 12501: sign-in cancelled by the user
        if (error is ApiException && error.status.statusCode == 12501) return
        // Every error except the 12501 `ApiException` reaches the base handling.
        super.processError(error)
    }

    fun loginViaEmail() {
        var hasError = false
        if (email.value.isNullOrBlank()) {
            emailError.value = R.string.error_empty_field
            hasError = true
        }
        // The format check is skipped when the field was already flagged blank. A blank email
        // therefore shows only the empty-field message.
        if (!EmailValidator.isValid(email.value) && !hasError) {
            emailError.value = R.string.error_entered_wrong_email
            hasError = true
        }
        // Email and password are both checked before returning, so both errors can show at once.
        if (password.value.isNullOrBlank()) {
            passwordError.value = R.string.error_empty_field
            hasError = true
        }
        if (hasError) return

        // `toSingleDefault` carries the customer past the completable cart and store steps. A
        // failure at any step stops the chain and goes to `onError`. Results are observed on the
        // main thread because `onSuccess` sets LiveData values.
        accountRepository.login(email.value!!, password.value!!)
            .doOnSuccess { analyticsProvider.logLogin() }
            .flatMap { accountRepository.getCustomer() }
            .flatMap { customer -> cartRepository.mergeCart().toSingleDefault(customer) }
            .flatMap { customer -> storeRepository.refreshStore().toSingleDefault(customer) }
            .flatMap { customer -> accountRepository.getLoginResult(customer) }
            .subscribeOn(schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // This pairs with the decrement in `doFinally`, which runs after success, error or
                // disposal, so the counter returns to its earlier value.
                changeLoadingCount(true)
            }
            .doFinally {
                changeLoadingCount(false)
            }
            .subscribeBy(
                onError = ::processError,
                onSuccess = {
                    preferencesRepository.saveEmail(email.value!!)
                    removeDeviceToken()
                    updateDisciplines(it.disciplines)
                    handleLogin(false, it)
                }
            ).addToDisposables()
    }

    fun changeLoadingCount(increase: Boolean) {
        // This uses the `value` setter, so calls must come from the main thread. A null count
        // stays null.
        loadingCount.value = if (increase) {
            loadingCount.value?.plus(1)
        } else {
            loadingCount.value?.minus(1)
        }
    }

    private fun handleLogin(isSocialLogin: Boolean, loginResult: LoginResult) {
        // The login id is looked up in `savedDisciplineIds()`.
        val wasLoggedInEarlier = preferencesRepository.savedDisciplineIds().contains(loginResult.id)
        val registrationAgreement =
            loginResult.agreements.find { it.type == "registration" }?.isRequired ?: false
        navigation.value = when {
            // Example: an activated user with a required registration agreement and a matching
            // saved id goes to `Home(true)`. The same user when not activated goes to
            // `Activation`.
            loginResult.isActivated && registrationAgreement && wasLoggedInEarlier -> LoginNavigation.Home(
                true,
            )

            !loginResult.isActivated && registrationAgreement && wasLoggedInEarlier ->
                LoginNavigation.Activation()

            else -> {
                // All other cases register. Only a social login without a required agreement uses
                // `SocialRegistration`.
                if (!registrationAgreement && isSocialLogin) {
                    LoginNavigation.SocialRegistration(
                        loginResult.id,
                        loginResult.isActivated,
                    )
                } else {
                    LoginNavigation.Registration(
                        loginResult.id,
                        loginResult.isActivated,
                        true,
                    )
                }
            }
        }
    }

    private fun removeDeviceToken() {
        // The token is passed to `clearDeviceToken`. The outcome goes only to `c_2.a`, and a
        // failure here does not affect navigation.
        q_2(l_2(jallaVo.client.b()), 0)
            .flatMapCompletable { token ->
                accountRepository.clearDeviceToken(token)
            }
            .subscribeOn(schedulers.io())
            .subscribeBy(
                onError = c_2.a::e,
                onComplete = { c_2.a.a("Token removed from account") }
            )
            .addToDisposables()
    }

    private fun updateDisciplines(disciplines: List<Discipline>) {
        // Only selected disciplines are kept. If none is selected, an empty list is saved.
        preferencesRepository.saveDisciplines(
            disciplines
                .filter { it.selected }
                .map { it.disciplineId }
        )
    }
}
