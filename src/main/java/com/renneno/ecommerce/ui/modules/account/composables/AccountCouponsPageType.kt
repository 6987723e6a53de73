package com.renneno.ecommerce.ui.modules.account.composables

import pl.com.renneno.ecommerce.R

/** The account coupons pager's pages, in the pager's order: the active coupons, then the activities. */
enum class AccountCouponsPageType(val titleRes: Int) {
    ACTIVE_COUPONS(R.string.account_coupons_active_title),
    ACTIVITIES(R.string.account_coupons_possible_title),
}
