/*
 * Extension actions on CouponsViewModel that react to taps on coupons. onCouponClick sends
 * online-channel coupons through runAction to applyCouponInCart and opens the details screen for
 * all others. applyCouponInCart applies the coupon through cartManager, then signals couponApplied
 * and navigates to the cart on success, or hands the error to handleError. Sharing and show-all
 * only publish a code value or a navigation event.
 */
package com.renneno.ecommerce.ui.modules.account.coupon

import com.renneno.ecommerce.R
import com.renneno.ecommerce.data.api.models.Coupon
import com.renneno.ecommerce.data.api.models.CouponTargetChannel
import couponlist.ShowAllCouponsEvent
import navigation.NavigationEvent

suspend fun CouponsViewModel.applyCouponInCart(coupon: Coupon) {
    loading.value = true
    runCatching {
        cartManager.applyCoupon(coupon)
    }.onFailure {
        handleError(it)
    }.onSuccess {
        couponApplied.value = Unit
        navigate(NavigationEvent(R.id.action_to_cart))
    }
    // runCatching absorbs the failure, so the flag is cleared after either outcome.
    loading.value = false
}

fun CouponsViewModel.onCouponClick(
    coupon: Coupon,
    groupType: CouponItemType,
    details: CouponDetails
) {
    // Online coupons go straight to the cart, the rest open their details
    if (coupon.couponPool?.targetChannel == CouponTargetChannel.ONLINE) {
        runAction(actionName = "apply_coupon_in_cart", showLoading = true) {
            applyCouponInCart(coupon)
        }
    } else {
        navigate(
            directions.actionCouponDetails(
                coupon,
                groupType,
                details
            )
        )
    }
}

fun CouponsViewModel.shareCouponCode(coupon: Coupon) {
    // A null code is published as an empty string rather than null.
    shareCode.value = coupon.code.orEmpty()
}

fun CouponsViewModel.showAllCouponsByType(defaultFilter: CouponsGroupType) {
    val event = ShowAllCouponsEvent(
        type = defaultFilter
    )
    navigate(event)
}
