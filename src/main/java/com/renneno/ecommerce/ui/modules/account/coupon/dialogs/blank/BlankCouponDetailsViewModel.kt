/*
 * Reads the barcode string from the saved-state arguments and applies a coupon to the cart through
 * the cart use cases. While the request runs it raises the loading flag, and it passes failures to
 * the shared error handler. On success it fires a one-shot event, which the dialog uses to close,
 * and navigates to the cart.
 */
package com.renneno.ecommerce.ui.modules.account.coupon.dialogs.blank

import com.renneno.ecommerce.R
import com.renneno.ecommerce.data.api.models.Coupon
import com.renneno.ecommerce.ui.base.BaseViewModel
import com.renneno.ecommerce.domain.cart.CartUseCases as CartManager
import common.SingleLiveEvent
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import navigation.NavigationEvent

@HiltViewModel
class BlankCouponDetailsViewModel @Inject constructor(
    private val cartManager: CartManager,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /** The coupon's code, drawn as the dialog's barcode. */
    val barcode: String? = savedStateHandle.get("barcode")
    /**
     * A one-shot event, so observers such as the dialog react once per successful apply.
     */
    val successEvent = SingleLiveEvent<Unit>()

    fun applyCouponInCart(coupon: Coupon) {
        launch {
            isLoading.value = true
            // A failure goes to handleError and fires no success event.
            runCatching { cartManager.applyCoupon(coupon) }
                .onFailure { handleError(it) }
                .onSuccess {
                    successEvent.value = Unit
                    navigate(NavigationEvent(R.id.action_open_cart))
                }
            // Reached after either outcome because runCatching catches the failure, so the loading
            // flag is cleared even when the apply call fails.
            isLoading.value = false
        }
    }
}
