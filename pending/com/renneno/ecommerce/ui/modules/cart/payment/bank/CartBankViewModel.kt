package com.renneno.ecommerce.ui.modules.cart.payment.bank

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.cart4.CartBankFragmentArgs
import com.renneno.ecommerce.data.api.models.PaymentAdditionalData
import com.renneno.ecommerce.data.api.models.PaymentMethod
import com.renneno.ecommerce.data.repositories.CartRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import app.core.EventLiveData

/**
 * Loads the bank list and the current cart items once when created, and again whenever onRetry is
 * called.
 */
class CartBankViewModel(
    private val cartRepository: CartRepository,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    private val args = CartBankFragmentArgs.fromSavedStateHandle(savedStateHandle)

    val selectPaymentEvent = EventLiveData<PaymentMethod>(0)

    /**
     * Holds the user's pick; it stays null until a bank is selected.
     */
    var selectedBank: PaymentAdditionalData? = null

    private val banks = MutableLiveData<List<PaymentAdditionalData>>()
    val bankList: LiveData<List<PaymentAdditionalData>>
        get() = banks

    private val items = MutableLiveData<List<BaseAdapterItem>>()
    val itemsList: LiveData<List<BaseAdapterItem>>
        get() = items

    init {
        loadData()
    }

    private fun loadData() {
        // The items are only fetched after getPayuBanks returns, so a failure there means the
        // items are never loaded; a retry then fetches both again.
        launchInViewModelScope("load_cart_bank", false) {
            banks.value = cartRepository.getPayuBanks()
            items.value = cartRepository.getCartItemsForCurrentCart()
        }
    }

    override fun onRetry() {
        loadData()
    }
}
