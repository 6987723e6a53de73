/*
 * Applies a coupon to the cart and reports success through one-shot events that the details dialog
 * observes.
 */
package com.renneno.ecommerce.ui.modules.account.coupon.dialogs.b2b

import com.renneno.ecommerce.data.api.models.Coupon
import com.renneno.ecommerce.domain.cart.CartUseCases as CartManager
import com.renneno.ecommerce.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import common.SingleLiveEvent
import navigation.NavigationEvent

@HiltViewModel
class B2BCouponDetailsViewModel @Inject constructor(
    private val cartManager: CartManager,
) : BaseViewModel() {

    val coupon = SingleLiveEvent<Coupon>()
    val applied = SingleLiveEvent<Unit>()

    fun applyCouponInCart(coupon: Coupon) {
        // Runs only in action's onInternet branch. The loading flag is raised before the cart call
        // and cleared after it on both failure and success, because runCatching keeps an exception
        // from skipping the reset.
        action(
            onInternet = {
                isLoading.value = true
                runCatching { cartManager.applyCoupon(coupon) }
                    .onFailure { handleError(it) }
                    .onSuccess {
                        applied.value = Unit
                        navigate(NavigationEvent(2131361995))
                    }
                isLoading.value = false
            },
        )
    }
}
