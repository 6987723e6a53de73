package app.mappers

import com.renneno.ecommerce.data.api.models.Coupon
import com.renneno.ecommerce.data.api.models.CouponTargetChannel
import com.renneno.ecommerce.ui.modules.account.coupons.CouponType

/** Where the coupon can be used: its pool's target channel (both when it has no pool). */
fun Coupon.toCouponType(): CouponType = when (couponPool?.targetChannel) {
    CouponTargetChannel.ONLINE -> CouponType.ONLINE
    CouponTargetChannel.OFFLINE -> CouponType.OFFLINE
    else -> CouponType.BOTH
}
