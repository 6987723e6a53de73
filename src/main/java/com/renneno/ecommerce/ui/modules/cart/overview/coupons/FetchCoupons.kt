/*
 * Returns the coupons from welbeNixRepository unchanged, for loadCouponsInScope.
 */
package com.renneno.ecommerce.ui.modules.cart.overview.coupons

internal suspend fun CartOverviewCouponsViewModel.fetchCoupons() =
    welbeNixRepository.getCoupons()
