/*
 * Loads the JOIN_APP benefits screen from ScreenRepository once, when the view model is
 * constructed, and exposes it through read-only LiveData. The suspending repository call is
 * wrapped as an RxJava Single that runs on the IO scheduler and delivers on the UI scheduler. The
 * subscription joins compositeDisposable, and errors go to processError.
 */
package com.renneno.ecommerce.ui.modules.cartlogin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.ui.base.BaseRxViewModel as BaseViewModel
import com.renneno.ecommerce.data.api.enums.BenefitsKind
import com.renneno.ecommerce.data.api.models.BenefitsScreen
import app.core.RxSchedulers as SchedulerProvider
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import com.renneno.ecommerce.data.repositories.ScreenRepository
import kotlinx.coroutines.rx3.rxSingle

class CartLoginViewModel(
    private val schedulers: SchedulerProvider,
    private val screenRepository: ScreenRepository
) : BaseViewModel() {

    /**
     * Kept private so only this class writes; observers get benefitsScreen.
     */
    private val benefitsScreenData = MutableLiveData<BenefitsScreen?>()
    val benefitsScreen: LiveData<BenefitsScreen?> = benefitsScreenData

    init {
        // Assigning value requires the main thread, hence observeOn(ui) before the setter.
        compositeDisposable += rxSingle { screenRepository.getBenefitsScreen(BenefitsKind.JOIN_APP) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeBy(onError = ::processError) { screen ->
                benefitsScreenData.value = screen
            }
    }
}
