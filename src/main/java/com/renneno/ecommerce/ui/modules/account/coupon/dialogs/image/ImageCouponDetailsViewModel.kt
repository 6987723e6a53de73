/*
 * Reads the coupon and optional cart code from saved state, and applies the coupon to the cart on
 * request. Applying sets isLoading around the cart call, then either passes the error to
 * handleError or emits couponApplied and navigates.
 */
package com.renneno.ecommerce.ui.modules.account.coupon.dialogs.image

import com.renneno.ecommerce.data.api.models.Coupon
import com.renneno.ecommerce.domain.cart.CartUseCases as CartManager
import com.renneno.ecommerce.ui.base.BaseViewModel
import common.SingleLiveEvent
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.ActionOnlyNavDirections

public class ImageCouponDetailsViewModel @ViewModelInject public constructor(
    @Assisted savedStateHandle: SavedStateHandle,
    private val cartManager: CartManager,
) : BaseViewModel() {

    /**
     * The !! throws during construction if no coupon was stored under "coupon", while a missing
     * cartCode is simply null.
     */
    public val coupon: Coupon = savedStateHandle.get<Coupon>("coupon")!!
    public val cartCode: String? = savedStateHandle.get("cartCode")

    public val couponApplied: SingleLiveEvent<Unit> = SingleLiveEvent()

    public fun applyCouponInCart(coupon: Coupon) {
        launch {
            isLoading.value = true
            runCatching { cartManager.applyCoupon(coupon) }
                .onFailure { handleError(it) }
                .onSuccess {
                    couponApplied.value = Unit
                    // Navigation action id used once the coupon is in the cart
                    navigate(ActionOnlyNavDirections(2131361995))
                }
            // This line runs after both outcomes because runCatching keeps the exception from
            // leaving the block.
            isLoading.value = false
        }
    }
}
