/*
 * Posts selectedCouponIds under the couponIds key to the merge endpoint; on success it signals
 * couponsMerged, then reloads.
 */
package com.renneno.ecommerce.ui.modules.account.coupon

import extensions.await

// Extension functions for CouponViewModel

internal suspend fun CouponViewModel.mergeCoupons() {

    runCatching {
        couponApi.api.mergeCoupons(mapOf("couponIds" to selectedCouponIds)).await()
    }.onFailure(::handleError).onSuccess {
        couponsMerged.value = Unit
        loadData()
    }
}
