/*
 * Archives a coupon through the coupon API while loading; a failure goes to showError, and a
 * success refreshes, then sets archiveSuccess.
 */
package com.renneno.ecommerce.ui.modules.account.welbenix.coupons

import com.renneno.ecommerce.data.api.models.WelbeNixCoupon
import extensions.await

suspend fun WelbeNixCouponsViewModel.archiveCoupon(coupon: WelbeNixCoupon) {
    isLoading.value = true
    runCatching {
        couponApi.archive(coupon).await()
    }.onFailure {
        showError(it)
    }.onSuccess {
        refresh()
        archiveSuccess.value = Unit
    }
    // Runs after either outcome, so loading always clears.
    isLoading.value = false
}
