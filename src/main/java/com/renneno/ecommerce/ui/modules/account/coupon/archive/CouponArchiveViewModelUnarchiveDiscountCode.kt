/*
 * Unarchives a discount code through the coupon API, like the coupon path: success reloads and
 * signals both unarchive events, and failure goes to handleError.
 */
package com.renneno.ecommerce.ui.modules.account.coupon.archive

import com.renneno.ecommerce.data.api.models.DiscountCode
import kotlinx.coroutines.rx3.await

internal suspend inline fun CouponArchiveViewModel.performUnarchiveDiscountCode(discountCode: DiscountCode) {
    isLoading.value = true

    runCatching {
        couponApi.unArchiveMyCode(discountCode).await()
    }.onFailure {
        handleError(it)
    }.onSuccess {
        loadData()
        unarchiveSuccess.value = Unit
        unarchiveCompleted.value = Unit
    }

    // Reset on either outcome.
    isLoading.value = false
}
