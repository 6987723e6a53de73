package com.renneno.ecommerce.ui.modules.auth.registration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.registration.ActionToAgreementPrivacy
import app.registration.ActionToConfirm
import app.registration.ActionToPrivacyPolicy
import app.registration.ActionToTerms
import app.registration.RegistrationUiState
import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.data.api.enums.RegulationKind
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.data.repositories.ScreenRepository
import com.renneno.ecommerce.data.repositories.StoreRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import core.AppInfo
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The view model of the `auth/registration` version of the registration screen (declared nowhere; written from its
 * callers: [RegistrationFragment], its screen `app/ui5/RegistrationScreenKt`, its loaders `loadData`,
 * `onlyRegisterViaEmail` and `registerViaEmailAndLogin`, and the `app/registration` lambdas). The fragment decides
 * where callers disagree: [loadingState] is a [LoadingModel].
 */
class RegistrationViewModel @Inject constructor(
    val accountRepository: AccountRepository,
    val storeRepository: StoreRepository,
    val screenRepository: ScreenRepository,
    val analytics: Analytics,
    val validationConfig: AppInfo,
) : BaseViewModel() {

    /** Copied from the screen's arguments by the fragment: help and back then just go back. */
    var isSkipToCard = false

    /** Read by another version's back handler (`app/registration/RegistrationFragmentCallback`); nothing here sets it, so its back pops. */
    var navigateToDashboardOnBack = false

    internal val screenContentFlow = MutableStateFlow(RegistrationUiState(null, null))

    @JvmField
    val loadingState = MutableLiveData<LoadingModel>(LoadingModel.NotInitiated)

    val email = MutableLiveData("")
    val password = MutableLiveData("")
    val isEmailEnabled: LiveData<Boolean> = MutableLiveData(true)
    val emailError = MutableLiveData<Int?>()
    val passwordError = MutableLiveData<Int?>()
    val consentError = MutableLiveData<Int?>()
    val passwordHint = MutableLiveData<String>()

    init {
        // The registration's benefits, which the confirm sheet shows after a sign-up.
        launchInViewModelScope("loadData") { loadData() }
    }

    /** The form's submit button (its layout's binding): registers the typed e-mail and password, then signs in. */
    fun registerViaEmail() = launchInViewModelScope("registerViaEmail") { registerViaEmailAndLogin() }

    fun setEmail(value: String) {
        email.value = value
    }

    fun setPassword(value: String) {
        password.value = value
    }

    fun updatePasswordHint(hint: String) {
        passwordHint.value = hint
    }

    /** A link of the regulations text: the privacy policy or the shop's regulations. */
    fun navigateToRegulation(link: String) = postCommand(
        if (link.contains("privacy")) ActionToPrivacyPolicy() else ActionToTerms(RegulationKind.GENERAL)
    )

    /** The new customer, registered and signed in: the confirm sheet with the registration's benefits. */
    fun continueWithGuestEmail(customerId: Int) = postCommand(
        ActionToConfirm(email.value!!, screenContentFlow.value.benefitsScreen!!, customerId, isSkipToCard)
    )

    /** A customer signed in through Google or Facebook: the registration agreement of that customer. */
    fun onBenefitSelected(customerId: Int) = postCommand(ActionToAgreementPrivacy(customerId))
}
