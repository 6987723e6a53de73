/*
 * An AppAction value holding one coupon id, compared by that id.
 */
package app.coupon2

data class CouponClicked(val couponId: String) : AppAction
