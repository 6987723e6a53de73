/*
 * Loads the stored agreements when the view model is created and decides whether the registration
 * step is done. An active registration agreement publishes a filled-in state built from the
 * navigation arguments; otherwise agreementAccepted is set to false. saveRegistrationAgreement
 * writes the new choice, then re-reads the agreements so agreementAccepted matches what the
 * repository holds. Both chains toggle isLoading around the call, send errors to processError and
 * are kept in compositeDisposable.
 */
package com.renneno.ecommerce.ui.modules.agreementprivacy

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.data.api.models.Agreement
import com.renneno.ecommerce.data.api.models.AgreementScope
import com.renneno.ecommerce.ui.base.BaseRxViewModel
import extensions.schedule
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.rx3.rxCompletable
import kotlinx.coroutines.rx3.rxSingle
import navigation.AgreementPrivacyArgs
import navigation.AgreementPrivacyState
import com.renneno.ecommerce.data.repositories.StoreRepository
import app.core.RxSchedulers as SchedulerProvider

class AgreementPrivacyViewModel(
    private val storeRepository: StoreRepository,
    private val schedulers: SchedulerProvider,
    savedStateHandle: SavedStateHandle,
) : BaseRxViewModel() {

    /**
     * Read once at construction; customerId and isGenderSelected are copied into the state
     * published on success.
     */
    private val arguments = AgreementPrivacyArgs.fromSavedStateHandle(savedStateHandle)
    val state = MutableLiveData<AgreementPrivacyState>()

    /**
     * Stays null until a load finds no active registration agreement or a save completes, and
     * saveRegistrationAgreement compares against it.
     */
    val agreementAccepted = MutableLiveData<Boolean>()

    init {
        loadData()
    }

    private fun loadData() {
        rxSingle { storeRepository.getAgreements() }
            .schedule(schedulers)
            .doOnSubscribe { isLoading.value = true }
            .doFinally { isLoading.value = false }
            .subscribeBy(
                onError = ::processError,
                onSuccess = { list ->
                    // Only a single, unambiguous registration agreement counts as accepted
                    val agreement = list.singleOrNull { it.scope == AgreementScope.REGISTRATION }
                    if (agreement != null && agreement.active == true) {
                        state.value = AgreementPrivacyState(
                            customerId = arguments.customerId,
                            isGenderSelected = arguments.isGenderSelected,
                            isDataFilled = true,
                        )
                    } else {
                        agreementAccepted.value = false
                    }
                }
            )
            .addTo(compositeDisposable)
    }

    fun saveRegistrationAgreement(accepted: Boolean) {
        // Skips the save when the choice already matches, for example false after a load set
        // false; a null value never equals the argument, so the first call always saves.
        if (accepted == agreementAccepted.value) {
            return
        }
        // The re-read starts only after saveAgreements completes, because andThen subscribes to it
        // on completion.
        rxCompletable { storeRepository.saveAgreements(
            listOf(
                Agreement(
                    scope = AgreementScope.REGISTRATION,
                    active = accepted,
                )
            )
        ) }.andThen(rxSingle { storeRepository.getAgreements() })
            .schedule(schedulers)
            .doOnSubscribe { isLoading.value = true }
            .doFinally { isLoading.value = false }
            .subscribeBy(
                onError = ::processError,
                onSuccess = { list ->
                    val agreement = list.firstOrNull { it.scope == AgreementScope.REGISTRATION }
                    agreementAccepted.value = agreement?.active ?: false
                }
            ).addTo(compositeDisposable)
    }

    /**
     * Reruns only the initial load, not a failed save.
     */
    override fun retry() {
        loadData()
    }
}
