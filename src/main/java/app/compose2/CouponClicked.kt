/*
 * Data class for the coupon event that carries the ID of the clicked coupon.
 */
package app.compose2

data class CouponClicked(val couponId: String) : CouponEvent
