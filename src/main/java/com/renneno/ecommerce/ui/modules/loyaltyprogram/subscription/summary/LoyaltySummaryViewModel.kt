package com.renneno.ecommerce.ui.modules.loyaltyprogram.subscription.summary

import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.data.api.models.Address
import com.renneno.ecommerce.data.api.models.SubscriptionConfig
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.data.repositories.ScreenRepository
import com.renneno.ecommerce.data.repositories.SubscriptionRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

/**
 * The subscription summary's view model (declared nowhere; written from its fragment and loadData): the subscription
 * benefits' title, the subscription's price and the customer's billing address, loaded when it is made.
 */
class LoyaltySummaryViewModel(
    val benefitsRepository: ScreenRepository,
    val subscriptionRepository: SubscriptionRepository,
    val addressRepository: AccountRepository,
) : BaseViewModel() {
    val isLoading = MutableLiveData(false)
    val viewState = MutableLiveData(LoyaltySummaryState())

    init {
        launchInViewModelScope("load_data") { loadData() }
    }

    /** The billing address edited in its dialog becomes the summary's. */
    fun onAddressUpdateSuccess(address: Address) {
        viewState.value = viewState.value?.copy(address = address, isAddressSelected = true)
    }
}

/** The summary's state; addressText holds the subscription's price, as loadData fills it. */
data class LoyaltySummaryState(
    val config: SubscriptionConfig? = null,
    val address: Address? = null,
    val addressText: String? = null,
    val title: String? = null,
    val isAddressSelected: Boolean = false,
)
