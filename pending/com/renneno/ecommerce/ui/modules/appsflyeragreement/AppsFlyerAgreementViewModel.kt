package com.renneno.ecommerce.ui.modules.appsflyeragreement

import ac.AppsFlyerHelper
import ac.SchedulerProvider
import ac.SingleLiveEvent

import androidx.lifecycle.MutableLiveData

import com.renneno.ecommerce.data.api.models.Agreement
import com.renneno.ecommerce.ui.base.BaseViewModel

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy

import x6.PreferencesRepository
import x6.StoreRepository

class AppsFlyerAgreementViewModel(
    private val preferencesRepository: PreferencesRepository,
    private val appsFlyerHelper: AppsFlyerHelper,
    private val storeRepository: StoreRepository,
    private val schedulers: SchedulerProvider,
) : BaseViewModel() {

    val appsFlyerChecked = MutableLiveData<Boolean>()
    val loadingState = MutableLiveData<Boolean>()

    val liveEvent = SingleLiveEvent<Unit>()

    fun appsFlyerCheckedChange(checked: Boolean) {
        // A repeated value, such as a checkbox echoing the state set after a server reply, returns
        // here without a second request.
        if (checked == appsFlyerChecked.value) {
            return
        }

        // Without a logged-in user the agreement is kept locally only
        if (preferencesRepository.getUserToken().isNullOrBlank()) {
            appsFlyerHelper.isAgreementAccepted = checked
            return
        }

        // The agreement is saved, then the full list is fetched again, so the flag reflects what
        // the server kept. On failure, processError handles it and neither the flag nor
        // appsFlyerChecked changes.
        disposables.add(
            storeRepository.setAgreements(
                listOf(
                    Agreement(
                        name = "appsflyer",
                        accepted = checked,
                    )
                )
            ).andThen(storeRepository.getAgreements())
                .subscribeOn(schedulers.io)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loadingState.value = true }
                .doFinally { loadingState.value = false }
                .subscribeBy(
                    onError = ::processError,
                    onSuccess = {
                        appsFlyerHelper.isAgreementAccepted =
                            it.find { it.name == "appsflyer" }?.accepted ?: false
                        appsFlyerChecked.value = appsFlyerHelper.isAgreementAccepted
                    },
                )
        )
    }
}
