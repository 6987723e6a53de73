package coupongroups

import com.renneno.ecommerce.data.api.models.Coupon
import com.renneno.ecommerce.ui.modules.account.coupons.CouponGroupType

/** The coupon list's tab of a coupon: the team's tab holds the subscription's coupons, the customer's tab the rest. */
fun Coupon.toCouponGroupType(): CouponGroupType =
    if (isFromSubscription == true) CouponGroupType.RENNENO_TEAM else CouponGroupType.NORMAL
