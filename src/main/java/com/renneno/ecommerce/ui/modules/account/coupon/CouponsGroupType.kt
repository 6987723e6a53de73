package com.renneno.ecommerce.ui.modules.account.coupon

/** The carousel's coupon groups (declared nowhere; written from the coupons loader), in the order they are shown. */
enum class CouponsGroupType {
    STICKERS,
    OFFERS,
    SPONSORED_LOOK,
    NONE,
}

/** A coupon's kind as the coupons screen's items hand it on with a tap (declared nowhere; written from its callers). */
enum class CouponItemType {
    STICKER,
    OFFER,
    SPONSORED_LOOK,
}
