/*
 * Backs the notifications screen: it loads the notifications benefits screen once on creation,
 * stores a flag when the notification is shown, and turns regulation links into a terms command.
 * The load's subscription is kept in compositeDisposable, and a failure goes to processError.
 */
package com.renneno.ecommerce.ui.modules.notification

import app.core.RxSchedulers as SchedulerProvider
import androidx.core.content.edit
import app.registration.ActionToTerms
import com.renneno.ecommerce.data.api.enums.RegulationKind
import androidx.lifecycle.MutableLiveData
import events.NotificationEvents
import com.renneno.ecommerce.data.api.enums.BenefitsKind
import com.renneno.ecommerce.data.api.models.BenefitsScreen
import com.renneno.ecommerce.data.repositories.ScreenRepository
import com.renneno.ecommerce.ui.base.BaseRxViewModel
import com.renneno.ecommerce.util.JallaVoHelper as JallaVo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.rx3.rxSingle
import app.cart5.AppPreferences as PreferencesRepository

class NotificationViewModel(
    schedulers: SchedulerProvider,
    screenRepository: ScreenRepository,
    private val preferencesRepository: PreferencesRepository,
    private val jallaVo: JallaVo,
) : BaseRxViewModel() {

    val notificationLiveData: MutableLiveData<Any?> = MutableLiveData()
    /**
     * Holds null until the load succeeds, and keeps null if it fails.
     */
    val benefitsScreen: MutableLiveData<BenefitsScreen?> = MutableLiveData()

    /**
     * rxSingle wraps the suspending repository call in a Single, fetched on the io scheduler and
     * delivered on the main thread.
     */
    init {
        compositeDisposable.add(
            rxSingle { screenRepository.getBenefitsScreen(BenefitsKind.NOTIFICATIONS) }
                .subscribeOn(schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = ::processError,
                    onSuccess = benefitsScreen::setValue,
                ),
        )
    }

    fun markNotificationShown() {
        // Core-ktx edit applies the change asynchronously by default, but the in-memory value is
        // updated at once.
        preferencesRepository.preferences.edit {
            putBoolean("notification_shown", true)
        }
        // The flag is stored first, so code reacting to the shown event already finds
        // notification_shown set.
        events.value = NotificationEvents.shown()
    }

    /** A link of the notification text: the privacy policy or the shop's regulations. */
    fun navigateToRegulation(link: String) = postCommand(
        ActionToTerms(if (link.contains("privacy")) RegulationKind.PRIVACY_POLICY else RegulationKind.GENERAL)
    )
}
