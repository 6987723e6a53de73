/*
 * Loads the cart and its payment method's additional data for the bank screen, and saves a chosen
 * bank as the cart's payment method. Both operations run on the io scheduler, deliver results on
 * the main scheduler and keep loadingState true while they run. Loading starts at construction and
 * again on refresh, and selectBank relies on cart having been set by a successful load.
 */
package com.renneno.ecommerce.ui.modules.cartbank

import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.data.api.models.Cart
import com.renneno.ecommerce.data.api.models.PaymentAdditionalData
import com.renneno.ecommerce.data.api.models.PaymentChannel
import com.renneno.ecommerce.data.api.models.PaymentLink
import com.renneno.ecommerce.data.repositories.CartRepository
import databinding.NavigationHelper
import com.renneno.ecommerce.ui.base.BaseViewModel
import app.core.RxSchedulers as SchedulerProvider
import com.renneno.ecommerce.ui.modules.cart.payment.paymentMethod
import kotlinx.coroutines.rx3.rxSingle
import common.SingleLiveEvent
import io.reactivex.rxjava3.kotlin.subscribeBy
import pl.com.renneno.ecommerce.R

class CartBankViewModel(
    val schedulers: SchedulerProvider,
    val cartRepository: CartRepository
) : BaseViewModel() {

    override fun refresh() = loadData()

    /**
     * Assigned only when loadData succeeds; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cart: Cart
    val additionalData = MutableLiveData<PaymentAdditionalData>()
    val loadingState = MutableLiveData<Boolean>()
    val bankSelectedEvent = SingleLiveEvent<Unit>()

    init {
        loadData()
    }

    override fun loadData() {
        cartRepository.getCart()
                .map { cart -> cart to cart.paymentMethod.additionalData }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
                .doOnSubscribe { loadingState.value = true }
                .doFinally { loadingState.value = false }
                .subscribeBy(onError = ::processError, onSuccess = {
                    additionalData.value = it.second
                    cart = it.first
                })
                .addToDisposables()
    }

    fun selectBank(link: PaymentLink? = null, channel: PaymentChannel? = null) {
        // rxSingle wraps the suspending repository call as a Single; a missing transferKey or
        // channel id is passed as null, and a null isInvoice is passed as false.
        rxSingle { cartRepository.setPaymentMethod(
                cart.paymentMethod,
                link,
                additionalData.value?.transferKey,
                channel?.id,
                cart.paymentMethod.isInvoice ?: false
        ) }
                .ignoreElement()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
                .doOnSubscribe { loadingState.value = true }
                .doFinally { loadingState.value = false }
                .subscribeBy(onError = ::processError, onComplete = {
                    bankSelectedEvent.value = Unit
                    NavigationHelper.navigate(R.id.action_pop, navigation)
                })
                .addToDisposables()
    }
}
