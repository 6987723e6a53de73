package com.renneno.ecommerce.analytics

/** Outcome of applying a coupon to the cart, as logged by Analytics.logCouponApply. */
enum class CouponApplyResult {
    SUCCESS,
    ERROR,
}
