package com.renneno.ecommerce.ui.modules.account.coupon.dialogs.blank

import com.renneno.ecommerce.R
import com.renneno.ecommerce.data.api.models.Coupon
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import navigation.NavigationEvent

@HiltViewModel
class BlankCouponDetailsViewModel @Inject constructor() : BaseViewModel() {

    fun applyCouponInCart(coupon: Coupon) {
        launch {
            isLoading.value = true
            // A failure goes to onError and fires no success event.
            runCatching { cartManager.applyCoupon(coupon) }
                .onFailure { onError(it) }
                .onSuccess {
                    // Set before navigating so the dialog closes as the cart opens.
                    successEvent.value = Unit
                    navigate(NavigationEvent(R.id.action_open_cart))
                }
            // Runs after both outcomes, so loading is always cleared.
            isLoading.value = false
        }
    }
}
