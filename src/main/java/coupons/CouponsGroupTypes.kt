package coupons

import com.renneno.ecommerce.data.api.models.Coupon
import com.renneno.ecommerce.ui.modules.account.coupon.CouponsGroupType

/** A coupon's group on the coupons screen (declared nowhere; written from its caller): a special pool's are stickers, a subscription's the sponsored look's codes, others offers. */
fun Coupon.toCouponsGroupType(): CouponsGroupType = when {
    isFromSpecialPool == true -> CouponsGroupType.STICKERS
    isFromSubscription == true -> CouponsGroupType.SPONSORED_LOOK
    else -> CouponsGroupType.OFFERS
}
