/*
 * Drives the email and social sign-up screen: it keeps the form fields as LiveData, derives the
 * password rule flags from the password, and loads the registration benefits screen when it is
 * created. registerViaEmail checks the email, password and consent fields and puts string resource
 * ids on the matching error LiveData. Only when every check passes does it call the account
 * repository, whose completion sends an OpenRecommendations event carrying the email and the
 * loaded benefits screen. Google and Facebook sign-ups exchange a token for a customer and pass
 * its id to updateItemState, which picks the next navigation event from the ids stored in
 * preferences.
 */
package com.renneno.ecommerce.ui.modules.registration

import core.AppInfo
import app.core.RxSchedulers as SchedulerProvider
import common.EmailValidator
import androidx.core.os.bundleOf
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.renneno.ecommerce.analytics.Analytics as AnalyticsProvider
import com.renneno.ecommerce.data.api.enums.BenefitsKind
import com.renneno.ecommerce.data.api.models.BenefitsScreen
import com.renneno.ecommerce.data.repositories.ScreenRepository
import com.renneno.ecommerce.ui.base.BaseRxViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.kotlin.subscribeBy
import com.renneno.ecommerce.data.api.models.Customer
import javax.inject.Inject
import app.navigation7.ActionGlobalToLogin
import app.registration.ActionToTerms
import app.registration.RegistrationFragmentArgs
import com.renneno.ecommerce.data.api.enums.RegulationKind
import kotlinx.coroutines.rx3.await
import pl.com.renneno.ecommerce.R
import com.renneno.ecommerce.data.repositories.AccountRepository
import app.cart5.AppPreferences as PreferencesRepository

class RegistrationViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val schedulers: SchedulerProvider,
    private val appInfo: AppInfo,
    private val screenRepository: ScreenRepository,
    private val preferencesRepository: PreferencesRepository,
    private val analyticsProvider: AnalyticsProvider,
) : BaseRxViewModel() {

    var loginInProgress = false

    val benefitsScreen = MutableLiveData<BenefitsScreen>()
    /**
     * Error holders contain a string resource id, or null when no error shows; they are mediators
     * so that init can clear them when their field changes.
     */
    val termsError = MediatorLiveData<Int>()
    val emailError = MediatorLiveData<Int>()
    val passwordError = MediatorLiveData<Int>()
    /**
     * The fields start as an empty string and false, so the checks below normally read non-null
     * values.
     */
    val email = MutableLiveData("")
    val password = MutableLiveData("")
    val termsAccepted = MutableLiveData(false)

    /**
     * Counts characters, so "Abcdef1!" (8 characters) passes and "Abc1!" does not.
     */
    val hasMinLength = password.map {
        it.length >= 8
    }
    /**
     * Digits are dropped and the rest is split into upper-case and everything else. "Ab1" gives
     * "A" and "b", which is true, while "AB1" leaves the other part empty, which is false.
     */
    val hasMixedCase = password.map { pass ->
        val newPassword = pass.filterNot(Char::isDigit)
        val (upperCase, otherCase) = newPassword.partition { it.isUpperCase() }
        upperCase.isNotBlank() && otherCase.isNotBlank()
    }
    val hasDigit = password.map {
        it.any(Char::isDigit)
    }
    /**
     * The password needs just one of the characters listed in appInfo.specialCharacters.
     */
    val hasSpecialCharacter = password.map { pass ->
        appInfo.specialCharacters.any { special -> pass.contains(special) }
    }

    init {
        // The error clears only when the box becomes checked; unchecking it leaves termsError as
        // it was.
        termsError.addSource(termsAccepted) {
            if (it) {
                termsError.value = null
            }
        }
        // Loads the benefits content under this tag as soon as the model exists, so it is ready
        // when the email sign-up completes.
        runRequest(
            TAG_REGISTRATION_SCREEN,
            showSpinner = true
        ) {
            loading.value = true
            // A failure is passed to processError instead of escaping the block, and getOrNull
            // then leaves benefitsScreen null.
            val result = runCatching {
                screenRepository.getBenefitsScreen(BenefitsKind.REGISTRATION)
            }
            result.onFailure {
                processError(it)
            }
            benefitsScreen.value = result.getOrNull()
            loading.value = false
        }
        // Each value the field emits, including the first one delivered once the mediator is
        // observed, wipes the previous error.
        emailError.addSource(email) {
            emailError.value = null
        }
        passwordError.addSource(password) {
            passwordError.value = null
        }
    }

    /**
     * Only an explicit false counts as not accepted, so a null value passes. It returns true when
     * accepted and otherwise sets the consent error.
     */
    fun checkTermsAccepted(): Boolean {
        var hasError = false
        if (termsAccepted.value == false) {
            termsError.value = R.string.error_no_checked
            hasError = true
        }
        return !hasError
    }

    /**
     * All three checks run even after one fails, so every error shows at once; the request is made
     * only if none fail.
     */
    fun registerViaEmail() {
        var hasEmailError = false
        var hasPasswordError = false
        var hasTermsError = false
        // email check
        if (email.value.isNullOrBlank()) {
            emailError.value = R.string.error_entered_wrong_email
            hasEmailError = true
        }
        // The hasEmailError guard keeps the blank-field result from being set a second time.
        if (!EmailValidator.isValid(email.value) && !hasEmailError) {
            emailError.value = R.string.error_entered_wrong_email
            hasEmailError = true
        }
        // password check
        if (password.value.isNullOrBlank()) {
            passwordError.value = R.string.error_empty_field
            hasPasswordError = true
        }
        // Each flag is compared with false, so a flag that is still null, as a map result is
        // before it has an active observer, does not block sign-up.
        if ((hasMinLength.value == false ||
                hasMixedCase.value == false ||
                hasDigit.value == false ||
                hasSpecialCharacter.value == false
            )
            && !hasPasswordError
        ) {
            passwordError.value = R.string.error_wrong_password
            hasPasswordError = true
        }
        // terms
        if (termsAccepted.value == false) {
            termsError.value = R.string.error_no_checked
            hasTermsError = true
        }
        if (hasEmailError || hasPasswordError || hasTermsError) return
        // register the account
        val emailValue = email.value!!
        val passwordValue = password.value!!
        // Runs the request on the io scheduler and handles the result on the ui one, with loading
        // set while it runs. On completion it logs the sign-up method "email" and emits the next
        // screen event.
        addDisposable(
            accountRepository.registerAccount(emailValue, passwordValue)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doOnSubscribe { loading.value = true }
                .doFinally { loading.value = false }
                .subscribeBy(
                    onError = ::processError,
                    onComplete = {
                        analyticsProvider.logRegistrationEvent("email")
                        events.value = OpenRecommendations(
                            email.value!!,
                            benefitsScreen.value!!,
                            purchaseRegistration = true
                        )
                    }
                )
        )
    }

    /** True when the consent box is not checked (its error then shows): the social sign-up stops there. */
    fun validateCheckboxes() = !checkTermsAccepted()

    /**
     * Signs up with the Google account's token that [googleSubject] gives (nothing when cancelled); the signed-in
     * customer's id chooses the next screen (updateItemState). The stand-in's answer does not tell a new account
     * from an existing one: from this screen it counts as new.
     */
    fun loginViaGoogle(googleSubject: Maybe<String>) = addDisposable(
        googleSubject.flatMapSingle { accountRepository.verifyToken(it) }
            .map { Pair(true, (it as Customer).id) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnSubscribe { loading.value = true }
            .doFinally { loading.value = false }
            .subscribeBy(onError = RegistrationViewModelLoginViaGoogle6(this), onSuccess = RegistrationViewModelLoginViaGoogle7(this))
    )

    /** Signs up with the Facebook token that [facebookSubject] gives, as [loginViaGoogle] does. */
    fun loginViaFacebook(facebookSubject: Maybe<String>) = addDisposable(
        facebookSubject.flatMapSingle { accountRepository.authenticateWithToken(it) }
            .map { Pair(true, (it as Customer).id) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnSubscribe { loading.value = true }
            .doFinally { loading.value = false }
            .subscribeBy(onError = RegistrationViewModelLoginViaFacebook6(this), onSuccess = RegistrationViewModelLoginViaFacebook7(this))
    )

    /** The screen's navigation arguments, copied in by the fragment. */
    var navigationArgument: RegistrationFragmentArgs? = null

    fun navigateToLogin() = postCommand(ActionGlobalToLogin())

    /** A link of the regulations text: the privacy policy or the shop's regulations. */
    fun navigateToRegulation(link: String) = postCommand(
        ActionToTerms(if (link.contains("privacy")) RegulationKind.PRIVACY_POLICY else RegulationKind.GENERAL)
    )

    /**
     * Holds the tag and the shared handler that both social sign-up success callbacks call.
     */
    companion object {
        private const val TAG_REGISTRATION_SCREEN = "load_registration_screen_content"

        // Chooses the navigation event from the account's state after a social login
        @JvmStatic
        fun updateItemState(model: RegistrationViewModel, isNewAccount: Boolean, accountId: Int) {
            // An id counts as known when it is in the preferences set of users who have already
            // been shown the agreement.
            val isKnownAccount = model.preferencesRepository.getAgreementShownForUsers().contains(accountId)
            // With isNewAccount true, a known id 42 gives NewAccountEvent(true) and an unknown one
            // gives AccountSetupEvent(42, true, true). ExistingAccountEvent needs isNewAccount
            // false together with a known id.
            model.events.value = if (isNewAccount && isKnownAccount) {
                NewAccountEvent(true)
            } else if (!isNewAccount && isKnownAccount) {
                ExistingAccountEvent()
            } else {
                AccountSetupEvent(accountId, isNewAccount, true)
            }
        }
    }
}
