/*
 * Archives a discount code through the coupon API; failures go to handleError, while success
 * reloads the lists and then signals couponArchived.
 */
package com.renneno.ecommerce.ui.modules.account.coupon

import com.renneno.ecommerce.data.api.models.DiscountCode
import extensions.await

// Extension functions for CouponViewModel

internal suspend fun CouponViewModel.archiveDiscountCode(discountCode: DiscountCode) {
    loading.value = true
    runCatching { couponApi.archiveDiscountCode(discountCode).await() }.onFailure(::handleError)
        .onSuccess {
            loadData()
            couponArchived.value = Unit
        }
    // Reached on either outcome, so loading is cleared even after an error.
    loading.value = false

}
