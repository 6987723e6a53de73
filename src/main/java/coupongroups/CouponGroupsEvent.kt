package coupongroups

/** The coupon groups screen's events (CouponGroupsEventHandler handles them); the coupon, group and product taps are app.coupon2's. */
interface CouponGroupsEvent

data object RetryClicked : CouponGroupsEvent

/** The scan button: the coupon scanner. */
data object CouponScannerClicked : CouponGroupsEvent

/** The refer-a-friend banner: the loaded promotional activity's details. */
data object PromotionalActivityClicked : CouponGroupsEvent
