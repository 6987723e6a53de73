/*
 * Forwards a recommended-products failure unchanged to handleError.
 */
package com.renneno.ecommerce.ui.modules.account.coupons.groups

internal suspend fun CouponGroupsViewModel.handleRecommendedProductsError(
    throwable: Throwable,
) {
    handleError(throwable)
}
