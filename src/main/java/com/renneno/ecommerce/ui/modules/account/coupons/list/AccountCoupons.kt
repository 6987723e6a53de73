package com.renneno.ecommerce.ui.modules.account.coupons.list

/** The coupons' result keys (declared nowhere; written from the list's merge result listener). */
object AccountCoupons {
    /** The coupons chosen to merge, in a merge request's result. */
    const val COUPON_TO_MERGE_WITH_KEY = "coupon_to_merge_with"
}
