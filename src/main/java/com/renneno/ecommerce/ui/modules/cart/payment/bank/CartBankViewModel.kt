package com.renneno.ecommerce.ui.modules.cart.payment.bank

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.cart4.CartBankFragmentArgs
import app.cart4.CartBankItem
import com.renneno.ecommerce.data.api.models.PaymentAdditionalData
import com.renneno.ecommerce.data.api.models.PaymentChannel
import com.renneno.ecommerce.data.api.models.PaymentLink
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

    val selectPaymentEvent = EventLiveData<PaymentMethod>()

    /**
     * Holds the user's pick; it stays null until a bank is selected.
     */
    var selectedBank: PaymentAdditionalData? = null

    private val banks = MutableLiveData<List<PaymentAdditionalData>>()
    val bankList: LiveData<List<PaymentAdditionalData>>
        get() = banks

    private val items = MutableLiveData<List<Any>>()
    val itemsList: LiveData<List<Any>>
        get() = items

    /** On while the chosen bank is being set on the cart (the screen's progress overlay). */
    val loading = MutableLiveData(false)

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

    override fun retry() {
        loadData()
    }

    /** The rows of the loaded bank lists: the pay-by-links, then the channels. A tap sets the method with that bank. */
    private fun CartRepository.getCartItemsForCurrentCart(): List<CartBankItem> = banks.value.orEmpty().flatMap { bank ->
        (bank.payByLinks.orEmpty().map { CartBankItem(it, null) { link, channel -> selectBank(bank, link, channel) } } +
            bank.channels.orEmpty().map { CartBankItem(null, it) { link, channel -> selectBank(bank, link, channel) } })
    }

    /** Sets the screen's payment method on the cart with the chosen bank (its list's transfer key as the PayU method type). */
    private fun CartRepository.selectBank(bank: PaymentAdditionalData, link: PaymentLink?, channel: PaymentChannel?) {
        selectedBank = bank
        launchInViewModelScope("select_cart_bank", false) {
            loading.value = true
            try {
                setPaymentMethod(args.selectedPaymentMethod, link, bank.transferKey, channel?.id, args.isInvoiceEnabled)
                selectPaymentEvent.setEvent(args.selectedPaymentMethod)
            } finally {
                loading.value = false
            }
        }
    }
}
