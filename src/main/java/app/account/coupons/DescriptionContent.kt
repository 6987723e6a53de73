package app.account.coupons

import couponlist.CouponListEvent

/** The coupon list's events that carry a value (a coupon's id, a group), as its handler receives them. */
interface DescriptionContent : CouponListEvent
