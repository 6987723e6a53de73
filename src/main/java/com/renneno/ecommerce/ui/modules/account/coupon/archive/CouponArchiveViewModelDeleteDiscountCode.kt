/*
 * Deletes a discount code via the coupon API, passing any failure to handleError and calling
 * loadData only on success.
 */
package com.renneno.ecommerce.ui.modules.account.coupon.archive

import com.renneno.ecommerce.data.api.models.DiscountCode
import kotlinx.coroutines.rx3.await

internal suspend inline fun CouponArchiveViewModel.performDeleteDiscountCode(discountCode: DiscountCode) {
    isLoading.value = true

    runCatching { couponApi.deleteDiscountCode(discountCode).await() }
        .onFailure { handleError(it) }
        .onSuccess { loadData() }

    // Runs on both outcomes, since runCatching absorbs the error.
    isLoading.value = false
}
