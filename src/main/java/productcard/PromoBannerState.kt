package productcard

/** A loyalty promotion banner's state (written from `copyCouponCode`): the coupon code a tap copies. */
data class PromoBannerState(val couponCode: String?)
