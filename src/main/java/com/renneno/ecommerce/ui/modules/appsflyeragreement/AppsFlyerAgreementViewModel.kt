/*
 * Keeps the AppsFlyer consent switch in step with where the agreement is stored. Without an auth
 * token, the choice goes only to the tracker flag. With a token, the choice is saved to the
 * server, the agreement list is read back, and that server answer sets both the tracker flag and
 * appsFlyerChecked. loadingState shows that the request is running, and errors go to processError.
 */
package com.renneno.ecommerce.ui.modules.appsflyeragreement

import app.push.AppsFlyerTracker as AppsFlyerHelper
import app.core.RxSchedulers as SchedulerProvider
import common.SingleLiveEvent

import androidx.lifecycle.MutableLiveData

import com.renneno.ecommerce.data.api.models.Agreement
import com.renneno.ecommerce.data.api.models.AgreementScope
import com.renneno.ecommerce.ui.base.BaseViewModel

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.rx3.rxCompletable
import kotlinx.coroutines.rx3.rxSingle

import app.cart5.AppPreferences as PreferencesRepository
import com.renneno.ecommerce.data.repositories.StoreRepository

class AppsFlyerAgreementViewModel(
    private val preferencesRepository: PreferencesRepository,
    private val appsFlyerHelper: AppsFlyerHelper,
    private val storeRepository: StoreRepository,
    private val schedulers: SchedulerProvider,
) : BaseViewModel() {

    /**
     * This is only written after a server round trip. It starts as null, so the first call is
     * never skipped by the equality check.
     */
    val appsFlyerChecked = MutableLiveData<Boolean>()
    val loadingState = MutableLiveData<Boolean>()

    val liveEvent = SingleLiveEvent<Unit>()

    fun appsFlyerCheckedChange(checked: Boolean) {
        if (checked == appsFlyerChecked.value) {
            return
        }

        // Without a logged-in user the agreement is kept locally only
        if (preferencesRepository.getAuthToken().isNullOrBlank()) {
            appsFlyerHelper.isAgreementAccepted = checked
            return
        }

        // The read only starts after the save completes, so it returns the stored state. The
        // switch takes the APPSFLYER entry from that result. For example, if the user turns it on
        // but the response has no APPSFLYER entry, both the flag and the switch become false.
        disposables.add(
            rxCompletable { storeRepository.saveAgreements(
                listOf(
                    Agreement(
                        scope = AgreementScope.APPSFLYER,
                        active = checked,
                    )
                )
            ) }.andThen(rxSingle { storeRepository.getAgreements() })
                .subscribeOn(schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loadingState.value = true }
                .doFinally { loadingState.value = false }
                .subscribeBy(
                    onError = ::processError,
                    onSuccess = {
                        appsFlyerHelper.isAgreementAccepted =
                            it.find { it.scope?.name == "APPSFLYER" }?.active ?: false
                        appsFlyerChecked.value = appsFlyerHelper.isAgreementAccepted
                    },
                )
        )
    }
}
