/*
 * Deletes a discount code via the coupon API and reloads on success; unlike archiving, it signals
 * no completion event.
 */
package com.renneno.ecommerce.ui.modules.account.coupon

import com.renneno.ecommerce.data.api.models.DiscountCode
import extensions.await

// Extension functions for CouponViewModel

internal suspend fun CouponViewModel.deleteDiscountCode(discountCode: DiscountCode) {
    loading.value = true
    runCatching { couponApi.deleteDiscountCode(discountCode).await() }.onFailure(::handleError)
        .onSuccess { loadData() }
    // Cleared after success or failure alike.
    loading.value = false
}
