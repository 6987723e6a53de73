package com.renneno.ecommerce.ui.modules.loyaltyprogram.subscription.paymenthistory

import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

/**
 * The subscription's payment history's view model (declared nowhere; written from its fragment and loadData): the
 * signed-in customer, whether it is loading and the list's rows, loaded when it is made.
 */
class LoyaltyPaymentHistoryViewModel(val customerRepository: AccountRepository) : BaseViewModel() {
    val loading = MutableLiveData(false)
    val items = MutableLiveData<List<Any>>()

    init {
        launchInViewModelScope("load_data") { loadData() }
    }
}
