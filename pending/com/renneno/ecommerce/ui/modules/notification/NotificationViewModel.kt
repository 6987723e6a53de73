package com.renneno.ecommerce.ui.modules.notification

import rx.SchedulerProvider
import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData
import events.NotificationEvents
import com.renneno.ecommerce.data.api.enums.BenefitsKind
import com.renneno.ecommerce.data.api.models.BenefitsScreen
import com.renneno.ecommerce.data.repositories.ScreenRepository
import com.renneno.ecommerce.ui.base.BaseViewModel2
import com.renneno.ecommerce.util.JallaVo
import io.reactivex.rxjava3.kotlin.subscribeBy
import rxandroid.AndroidSchedulers
import preferences.PreferencesRepository

class NotificationViewModel(
    schedulers: SchedulerProvider,
    screenRepository: ScreenRepository,
    private val preferencesRepository: PreferencesRepository,
    private val jallaVo: JallaVo,
) : BaseViewModel2() {

    val notificationLiveData: MutableLiveData<Any?> = MutableLiveData()
    val benefitsScreen: MutableLiveData<BenefitsScreen?> = MutableLiveData()

    init {
        // Added to compositeDisposable so the request is disposed with the view model and cannot
        // post into a cleared one.
        compositeDisposable.add(
            screenRepository.getBenefitsScreen(BenefitsKind.NOTIFICATIONS)
                .subscribeOn(schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = ::processError,
                    onSuccess = benefitsScreen::setValue,
                ),
        )
    }

    fun markNotificationShown() {
        // edit {} applies asynchronously, so the flag may not be on disk when the event fires.
        preferencesRepository.sharedPreferences.edit {
            putBoolean("notification_shown", true)
        }
        navigationEvent.value = NotificationEvents.shown()
    }
}
