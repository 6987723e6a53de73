package com.renneno.ecommerce.analytics

/** Where an applied coupon came from: typed in by hand or picked from the coupon list. */
enum class CouponSource {
    MANUAL,
    LIST,
}
