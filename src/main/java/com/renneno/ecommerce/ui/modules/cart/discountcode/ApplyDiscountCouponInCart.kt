/*
 * Sends the entered code to the cart repository inside a launched coroutine. A rejected coupon
 * shows an inline error. On success it publishes the new cart and closes the screen after a short
 * pause.
 */
package com.renneno.ecommerce.ui.modules.cart.discountcode

import cartdiscount.CartDiscountCodeViewModel
import com.renneno.ecommerce.data.api.exceptions.CartDiscountCouponException
import kotlinx.coroutines.rx3.await
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal fun CartDiscountCodeViewModel.applyDiscountCouponInCart() {
    launch("apply_discount_coupon_in_cart", true) {
        mutableState.update { it.copy(isLoading = true) }
        runCatching {
            cartRepository.applyCoupon(state.value.code).await()
        }.onFailure { exception ->
            if (exception is CartDiscountCouponException) {
                // A coupon rejection becomes the shown error message. Any other failure goes to
                // the shared error handler instead.
                mutableState.update { it.copy(errorMessage = exception.message?.trim()) }
            } else {
                handleError(exception)
            }
        }.onSuccess { cart ->
            updatedCart.value = cart
            mutableState.update { it.copy(isLoading = false, isSuccess = true) }
            // Leave the success state visible for a moment before moving on
            delay(2.seconds)
            navigateBack()
        }
        // This runs after either branch, so loading is also cleared when the request fails.
        mutableState.update { it.copy(isLoading = false) }
    }
}
