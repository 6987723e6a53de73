/*
 * Keeps a screen's consent toggles in step with the store's agreement list. Loading, at creation
 * and on refresh, and every save both end in updateAgreementStates. That method maps each scope's
 * active flag into LiveData and switches push subscriber registration and the stored marketing
 * date. The newsletter toggle first updates the account's subscription, sends an analytics event
 * and stores the preference, then saves the agreement, which fetches the full list again. Both Rx
 * chains are added to compositeDisposable.
 */
package com.renneno.ecommerce.ui.modules.agreement

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.analytics.Analytics as AnalyticsProvider
import com.renneno.ecommerce.data.api.models.Agreement
import com.renneno.ecommerce.data.api.models.AgreementScope
import com.renneno.ecommerce.ui.base.BaseRxViewModel
import com.renneno.ecommerce.util.JallaVoHelper
import extensions.subscribeOnIo
import app.analytics3.AppsFlyerHelper
import app.core.RxSchedulers as SchedulerProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.rxCompletable
import kotlinx.coroutines.rx3.rxSingle
import navigation.AgreementArguments
import com.renneno.ecommerce.data.repositories.AccountRepository
import preferences.PreferencesRepository
import com.renneno.ecommerce.data.repositories.StoreRepository
import java.time.LocalDate

class AgreementViewModel(
    private val preferencesRepository: PreferencesRepository,
    private val storeRepository: StoreRepository,
    private val schedulers: SchedulerProvider,
    private val jallaVo: JallaVoHelper,
    private val appsFlyerHelper: AppsFlyerHelper,
    private val accountRepository: AccountRepository,
    private val analyticsProvider: AnalyticsProvider,
    savedStateHandle: SavedStateHandle,
) : BaseRxViewModel() {

    val arguments: AgreementArguments = AgreementArguments.fromSavedStateHandle(savedStateHandle)

    val newsletterState = MutableLiveData<Boolean>()
    val partnersState = MutableLiveData<Boolean>()
    val registrationState = MutableLiveData<Boolean>()
    val appsFlyerState = MutableLiveData<Boolean>()
    val savingState = MutableLiveData<Boolean>()
    /**
     * Set only by loadData, so it keeps the registration flag as last loaded, while
     * registrationState also follows every save.
     */
    val initialRegistrationState = MutableLiveData<Boolean>()

    /** Written from the fragment's calls: where a tapped link leads, and the permission states it reads on resume. */
    val isSwipeToRefreshing = MutableLiveData<Boolean>()
    val agreementNavigation = MutableLiveData<String>()
    val pushTermsClicked = MutableLiveData<String>()
    val promotionalTermsClicked = MutableLiveData<String>()
    var hasPoststackEnabled = false
    var hasPushgoEnabled = false

    /** A tapped link of the texts: the push terms' or the promotional (other) regulation's web view. */
    fun navigateToRegulation(link: String) {
        (if (link.contains("push")) pushTermsClicked else promotionalTermsClicked).value = link
    }

    init {
        val isPolish = preferencesRepository.language() == "pl"
        loadData()
    }

    override fun refresh() {
        loadData()
    }

    private fun loadData() {
        // The swipe-to-refresh flag is cleared once the request ends, on success or error.
        val agreements = rxSingle { storeRepository.getAgreements() }
            .doFinally { isSwipeToRefreshing.postValue(false) }
        schedulers.subscribeOnIo(agreements)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isLoading.value = true }
            .doFinally { isLoading.value = false }
            .subscribeBy(::processError) { agreements ->
                val registration = agreements.find { it.scope == AgreementScope.REGISTRATION }?.active ?: false
                initialRegistrationState.value = registration
                updateAgreementStates(agreements)
            }
            .addTo(compositeDisposable)
    }

    fun marketingCheckedChange(isChecked: Boolean) {
        // Ignores a value already held by newsletterState, so setting the switch from the loaded
        // state starts no second save.
        if (isChecked == newsletterState.value) return

        launch("save_agreement", true) {
            // On failure savingState is cleared here; on success saveAgreement sets it again and
            // its own doFinally clears it after the re-fetch.
            savingState.value = true
            runCatching {
                accountRepository.updateNewsletterSubscribe(isChecked).await()
            }.onFailure {
                savingState.value = false
                processError(it)
            }.onSuccess {
                if (isChecked) {
                    // The subscribed event carries the stored marketing date, read before
                    // saveAgreement's reload rewrites it.
                    analyticsProvider.sendSubscribedEvent(preferencesRepository.marketingDate())
                } else {
                    analyticsProvider.sendUnsubscribedEvent()
                }

                preferencesRepository.setNewsletterSubscribed(isChecked)
                // The code "newsletter" becomes AgreementScope.NEWSLETTER in saveAgreement.
                saveAgreement("newsletter", isChecked)
            }
        }
    }

    fun saveAgreement(code: String, accepted: Boolean) {
        // The code is uppercased and resolved with valueOf, so "partners" maps to PARTNERS. An
        // unknown code throws inside the completable and reaches processError. After the save the
        // whole list is fetched again, so every toggle reflects what the store returns.
        rxCompletable { storeRepository.saveAgreements(listOf(Agreement(AgreementScope.valueOf(code.uppercase()), accepted))) }
            .andThen(rxSingle { storeRepository.getAgreements() })
            .subscribeOn(schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { savingState.value = true }
            .doFinally { savingState.value = false }
            .subscribeBy(::processError) { updateAgreementStates(it) }
            .addTo(compositeDisposable)
    }

    private fun updateAgreementStates(agreements: List<Agreement>) {
        // A scope missing from the list reads as false.
        partnersState.value = agreements.find { it.scope == AgreementScope.PARTNERS }?.active ?: false
        newsletterState.value = agreements.find { it.scope == AgreementScope.NEWSLETTER }?.active ?: false
        registrationState.value = agreements.find { it.scope == AgreementScope.REGISTRATION }?.active ?: false
        // This scope is matched by its name string rather than by an enum constant.
        appsFlyerState.value = agreements.find { it.scope?.name == "APPSFLYER" }?.active ?: false

        // An accepted push agreement clears the marketing date and registers the subscriber with
        // jallaVo. Otherwise today's date is stored and the subscriber is unregistered. This runs
        // after every load and every save, so while push is off the date is rewritten to the
        // current day each time.
        val isAccepted = agreements.find { it.scope == AgreementScope.PUSH_NOTIFICATIONS }?.active ?: false
        if (isAccepted) {
            preferencesRepository.setMarketingDate(null)
            jallaVo.registerSubscriber()
        } else {
            preferencesRepository.setMarketingDate(LocalDate.now())
            jallaVo.unregisterSubscriber()
        }
    }
}
