package com.renneno.ecommerce.ui.modules.cartlogin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import c6.BaseViewModel
import com.renneno.ecommerce.data.api.enums.BenefitsKind
import com.renneno.ecommerce.data.api.models.BenefitsScreen
import e9.SchedulerProvider
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import w5.ScreenRepository

class CartLoginViewModel(
    private val schedulers: SchedulerProvider,
    private val screenRepository: ScreenRepository
) : BaseViewModel() {

    private val benefitsScreenData = MutableLiveData<BenefitsScreen?>()
    val benefitsScreen: LiveData<BenefitsScreen?> = benefitsScreenData

    init {
        // The request starts once, in init; a failure goes to processError and leaves
        // benefitsScreen null.
        compositeDisposable += screenRepository.getBenefitsScreen(BenefitsKind.JOIN_APP)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeBy(onError = ::processError) { screen ->
                benefitsScreenData.value = screen
            }
    }
}
