package com.renneno.ecommerce.ui.modules.account.coupon.archive;

/**
 * Two plain constants, DISCOUNT and WEAR_FAIR, with ordinals in that order.
 */
public enum CouponArchiveItemType {
    DISCOUNT,
    WEAR_FAIR
}
