package com.renneno.ecommerce.ui.modules.account.coupons

/** Where a coupon can be used (online, in a store, both), or an activity shown as a coupon. */
enum class CouponType { ONLINE, OFFLINE, BOTH, ACTIVITY }
