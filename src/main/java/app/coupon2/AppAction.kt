package app.coupon2

import coupongroups.CouponGroupsEvent

/** The coupon groups' taps on a coupon, a group or a recommended product. */
interface AppAction : CouponGroupsEvent
