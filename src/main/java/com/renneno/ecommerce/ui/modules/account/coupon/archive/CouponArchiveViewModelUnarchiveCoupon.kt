/*
 * Unarchives a coupon via the coupon API; success reloads the list and fires both unarchiveSuccess
 * and unarchiveCompleted, while failure only reaches handleError.
 */
package com.renneno.ecommerce.ui.modules.account.coupon.archive

import com.renneno.ecommerce.data.api.models.WelbeNixCoupon
import kotlinx.coroutines.rx3.await

internal suspend inline fun CouponArchiveViewModel.performUnarchiveCoupon(coupon: WelbeNixCoupon) {
    isLoading.value = true

    runCatching {
        couponApi.unArchiveMyCoupon(coupon).await()
    }.onFailure {
        handleError(it)
    }.onSuccess {
        loadData()
        unarchiveSuccess.value = Unit
        unarchiveCompleted.value = Unit
    }

    isLoading.value = false
}
