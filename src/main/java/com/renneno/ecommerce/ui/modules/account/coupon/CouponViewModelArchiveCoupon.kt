/*
 * Archives one coupon through the coupon API and, only on success, reloads the lists and signals
 * couponArchived.
 */
package com.renneno.ecommerce.ui.modules.account.coupon

import com.renneno.ecommerce.data.api.models.WelbeNixCoupon
import extensions.await

// Extension functions for CouponViewModel

internal suspend fun CouponViewModel.archiveCoupon(coupon: WelbeNixCoupon) {
    loading.value = true
    runCatching { couponApi.archive(coupon).await() }.onFailure(::handleError).onSuccess {
        loadData()
        couponArchived.value = Unit
    }
    // Runs after success or failure, so loading is always cleared.
    loading.value = false

}
