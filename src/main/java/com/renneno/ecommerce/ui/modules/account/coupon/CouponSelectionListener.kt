package com.renneno.ecommerce.ui.modules.account.coupon

/** The coupon list's MERGE COUPONS for the chosen coupons (declared nowhere; written from the fragment's call). */
class CouponSelectionListener(private val fragment: CouponFragment) {
    fun onMergeClick() = fragment.viewModel.mergeChosenCoupons()
}
