package coupons

/** Indexes of the coupon screen's list parts (declared nowhere; written from the fragment's call). */
object CouponAdapterInstance {
    /** The summary row stands first. */
    const val DEFAULT_INDEX = 0
}
