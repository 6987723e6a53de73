/*
 * Loads the join-app benefits screen once, when the view model is created, and publishes it to the
 * fragment through LiveData. The suspend repository call is wrapped as an Rx Single, runs on the
 * io scheduler, and delivers its result on the main thread. Failures go to processError.
 */
package com.renneno.ecommerce.ui.modules.cart.benefits

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.data.api.enums.BenefitsKind
import com.renneno.ecommerce.data.api.models.BenefitsScreen
import com.renneno.ecommerce.data.repositories.ScreenRepository
import com.renneno.ecommerce.ui.base.BaseRxViewModel as BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import app.core.RxSchedulers as SchedulerProvider
import kotlinx.coroutines.rx3.rxSingle

@HiltViewModel
class CartBenefitsViewModel @Inject constructor(
    schedulers: SchedulerProvider,
    screenRepository: ScreenRepository,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Navigation arguments are read from the saved state, so they are restored along with it.
     */
    val args = CartBenefitsFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * This holds no value until the load succeeds, and it stays empty after an error.
     */
    val benefitsScreen = MutableLiveData<BenefitsScreen>()
    val showSkipButton = args.showSkipButton

init {
    rxSingle { screenRepository.getBenefitsScreen(BenefitsKind.JOIN_APP) }
        .subscribeOn(schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeBy(
            onError = { processError(it) },
            onSuccess = {
                benefitsScreen.value = it
            }
        )
        .let(disposables::add)
}
}
