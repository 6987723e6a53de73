/*
 * Builds the archive list from two separate requests: archived discount codes filtered from all
 * codes, and the first page of archived coupons. A request that fails goes to handleError and
 * yields an empty list, so one failure still leaves the other's items shown.
 */
package com.renneno.ecommerce.ui.modules.account.coupon.archive

import kotlinx.coroutines.rx3.await

internal suspend inline fun CouponArchiveViewModel.performLoadData() {
    isLoading.value = true

    val allDiscountCodes = runCatching {
        couponApi.getDiscountCodes().await()
    }.onFailure {
        handleError(it)
    }.getOrDefault(emptyList())

    // Comparing with true treats a null isArchived as not archived.
    val arichivedDiscountCodes = allDiscountCodes.filter{ it.isArchived == true }

    val welbeNixCoupons = runCatching {
        couponApi.getCouponsPage("/coupons?archived=true&page=1&sortField=assignmentDate&sortOrder=desc", null).await().data
    }.onFailure {
        handleError(it)
    }.getOrDefault(emptyList())

    val newItems =
        arichivedDiscountCodes.map { discountCode -> DiscountCodeItem(
            discountCode,
            ::showHiddenCodePopup,
            {
                deleteDiscountCode(discountCode)
            },
            {
                unarchiveDiscountCode(discountCode)

            }) } +
            welbeNixCoupons.map {
                WelbeNixCouponItem(it) {
                    unarchiveCoupon(it)
                }
            }

    items.value = newItems
    isLoading.value = false
}
