package app.coupons

/**
 * Coupons screen event reporting a click on the coupon with this id.
 */
data class CouponClicked(val couponId: String) : CartOverviewCouponsEvent
