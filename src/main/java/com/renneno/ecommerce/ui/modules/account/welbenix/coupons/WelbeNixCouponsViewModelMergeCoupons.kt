/*
 * Merges couponsToMerge through the coupon API; a failure goes to showError, and a success sets
 * mergeSuccess, then refreshes.
 */
package com.renneno.ecommerce.ui.modules.account.welbenix.coupons

import extensions.await

suspend fun WelbeNixCouponsViewModel.mergeCoupons() {
    runCatching {
        couponApi.mergeCoupons(couponsToMerge).await()
    }.onFailure {
        showError(it)
    }.onSuccess {
        mergeSuccess.value = Unit
        refresh()
    }
}
