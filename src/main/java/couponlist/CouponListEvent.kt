package couponlist

/** The coupon list's events (declared nowhere; written from the screen and its handler): a tapped coupon and a chosen tab are `app.account.coupons.CouponClicked` and `CouponGroupTabClicked`. */
interface CouponListEvent {
    object Retry : CouponListEvent
    object MergeCoupons : CouponListEvent
    object BackClick : CouponListEvent
}
