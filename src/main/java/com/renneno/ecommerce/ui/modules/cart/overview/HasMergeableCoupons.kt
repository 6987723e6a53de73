/*
 * Reports, via CouponsMerger, whether the coupons fetched from welbeNixRepository include
 * mergeable ones.
 */
package com.renneno.ecommerce.ui.modules.cart.overview

import coupons.CouponsMerger

private suspend fun CartOverviewViewModel.hasMergeableCoupons() =
    CouponsMerger.hasMergeable(welbeNixRepository.getCoupons())
