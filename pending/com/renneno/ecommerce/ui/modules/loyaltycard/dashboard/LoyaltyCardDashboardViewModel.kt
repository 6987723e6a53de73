/*
 * Loads the user's loyalty cards once, when the view model is created, and passes them through the
 * formatter into the screen's data LiveData, with an isLoading flag around the request. It also
 * works out whether the selected store has the loyalty card enabled and logs a view event to
 * Firebase Analytics.
 */
package com.renneno.ecommerce.ui.modules.loyaltycard.dashboard

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.AppInfo
import app.SchedulerProvider
import com.renneno.ecommerce.analytics.AnalyticsProvider
import com.renneno.ecommerce.ui.base.BaseViewModel
import formatters.LoyaltyCardFormatter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import repositories.LoyaltyCardRepository
import repositories.PreferencesRepository
import rx.SchedulerHelper

class LoyaltyCardDashboardViewModel(
    val loyaltyCardRepository: LoyaltyCardRepository,
    val formatter: LoyaltyCardFormatter,
    val schedulers: SchedulerProvider,
    appInfo: AppInfo,
    val preferencesRepository: PreferencesRepository,
    analyticsProvider: AnalyticsProvider,
) : BaseViewModel() {

    val isLoading = MutableLiveData<Boolean>()
    val data = MutableLiveData<LoyaltyCardDashboardData>()

    // Loyalty card flag of the store currently selected in the preferences
    val isEnabled: Boolean

    init {
        // Finds the store whose code matches the stored store code; if the list is empty or no
        // store matches, the flag is false.
        isEnabled = appInfo.stores.firstOrNull { it.code == preferencesRepository.getStoreCode() }?.loyaltyCardEnabled ?: false

        loadData()

        analyticsProvider.firebase.analytics.logEvent("loyalty_card_view", Bundle())
    }

    private fun loadData() {
        // The subscription is added to disposables so it ends with the view model. Repository work
        // runs on the IO scheduler and results come back on the main thread, where the LiveData
        // are updated. doFinally runs after both success and error.
        disposables.add(
            SchedulerHelper.subscribeOnIo(schedulers, loyaltyCardRepository.getLoyaltyCards())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { isLoading.j(true) }
                .doFinally { isLoading.j(false) }
                .subscribeBy(
                    onError = ::processError,
                    onSuccess = { data.j(formatter.format(it)) }
                )
        )
    }
}
