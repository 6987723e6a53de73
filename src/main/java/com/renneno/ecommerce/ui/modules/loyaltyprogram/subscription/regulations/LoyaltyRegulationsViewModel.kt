package com.renneno.ecommerce.ui.modules.loyaltyprogram.subscription.regulations

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.data.api.models.SubscriptionAgreement
import com.renneno.ecommerce.data.repositories.LoyaltySubRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import common.SnackbarMessage
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The subscription regulations dialog's view model (declared nowhere; written from the dialog and its two extensions,
 * [loadData] and [saveAgreementsAndNavigateNext]): the first two "subscription" agreements, the customer's answers to
 * them, and the loading flag. The save's message (the next step's action id) is the dialog's event: it closes.
 */
@HiltViewModel
class LoyaltyRegulationsViewModel @Inject constructor(val repository: LoyaltySubRepository) : BaseViewModel() {
    val isLoading = MutableLiveData(false)
    val firstAgreement = MutableLiveData<SubscriptionAgreement?>()
    val secondAgreement = MutableLiveData<SubscriptionAgreement?>()
    val firstAgreed = MutableLiveData<Boolean>()
    val secondAgreed = MutableLiveData<Boolean>()
    val snackbarMessage = MutableLiveData<SnackbarMessage>()
    val events: LiveData<SnackbarMessage> get() = snackbarMessage

    init {
        loadData()
    }
}
