/*
 * Maps each coupon state onto the view model's loading flag, clearing it on success and error. An
 * error's throwable is also passed to showError.
 */
package com.renneno.ecommerce.ui.modules.account.coupon

import loadstate.CouponError
import loadstate.CouponLoading
import loadstate.CouponState
import loadstate.CouponSuccess

internal class CouponStateObserver(
    private val viewModel: CouponViewModel
) : (CouponState) -> Unit {

    override fun invoke(couponState: CouponState) {
        with(viewModel) {
            // The loading flag is cleared before showError runs.
            when (val couponStateType = couponState.stateType) {
                is CouponLoading -> loading.value = true
                is CouponSuccess -> loading.value = false
                is CouponError -> {
                    loading.value = false
                    showError(couponStateType.throwable)
                }
            }
        }
    }
}
