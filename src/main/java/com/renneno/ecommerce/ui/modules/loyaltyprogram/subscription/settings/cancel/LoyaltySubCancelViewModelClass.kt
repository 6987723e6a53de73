package com.renneno.ecommerce.ui.modules.loyaltyprogram.subscription.settings.cancel

import androidx.lifecycle.MutableLiveData
import app.network.api.EcommerceApiService
import com.renneno.ecommerce.data.repositories.StoreRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import subscriptioncancel.SubscriptionCancelled

/**
 * The subscription cancel dialog's view model (declared nowhere; written from its dialog, binding and
 * cancelSubscription): the shop's API it calls, whether it is loading and the cancelling's result.
 */
class LoyaltySubCancelViewModel(storeRepository: StoreRepository) : BaseViewModel() {
    class Dependencies(val api: EcommerceApiService)

    val dependencies = Dependencies(storeRepository.defaultService)
    val loading = MutableLiveData(false)
    val cancelResult = MutableLiveData<SubscriptionCancelled>()

    fun launch(block: suspend () -> Unit) = launchInViewModelScope("cancel_subscription", block = block)
}
