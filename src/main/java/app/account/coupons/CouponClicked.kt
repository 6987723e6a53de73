package app.account.coupons

/**
 * Carries the identifier of the tapped coupon.
 */
internal data class CouponClicked(val couponId: String) : DescriptionContent
