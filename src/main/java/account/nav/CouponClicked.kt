package account.nav

/**
 * Account event carrying the clicked coupon's id; equal ids make equal events.
 */
data class CouponClicked(val couponId: String) : AccountEvent
