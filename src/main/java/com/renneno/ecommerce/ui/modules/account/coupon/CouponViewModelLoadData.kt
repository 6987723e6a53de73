/*
 * Refreshes the account screen by fetching discount codes and coupons, each falling back to an
 * empty list after handleError reports its failure. Coupons only decide the empty state. Only
 * discount codes become DiscountCodeItem entries, whose callbacks run archive or delete through
 * processAction.
 */
package com.renneno.ecommerce.ui.modules.account.coupon

import extensions.await
import items.DiscountCodeItem
import repository.ApiPaths

// Extension functions for CouponViewModel

internal suspend fun CouponViewModel.loadData() {
    loading.value = true
    dataRequested.value = Unit
    hasError.value = false
    val discountCodes = runCatching {
        // isArchived != true keeps codes whose flag is false or null.
        couponApi.api.getDiscountCodes().map(ApiPaths.DISCOUNT_CODES).await().filter { it.isArchived != true }
    }.onFailure(::handleError).getOrDefault(emptyList())
    val coupons = runCatching {
        // limit=1 requests a single non-archived coupon, and only whether the result is empty is
        // used here.
        couponApi.fetchCoupons("/coupons?limit=1&page=1&archived=false", null).await().coupons
    }.onFailure(::handleError).getOrDefault(emptyList())
    isEmpty.value = discountCodes.isEmpty() && coupons.isEmpty()
    items.value = discountCodes.map {
        DiscountCodeItem(
            model = it,
            onClickGoShopping = shopNavigation::openMain,
            onClickArchive = {
                processAction {
                    archiveDiscountCode(it)
                }
            },
            onClickDelete = {
                processAction {
                    deleteDiscountCode(it)
                }
            },
            onClickRemove = {
                processAction {
                    // Remove triggers the same deleteDiscountCode call as delete.
                    deleteDiscountCode(it)
                }
            },
        )
    }
    loading.value = false

}
