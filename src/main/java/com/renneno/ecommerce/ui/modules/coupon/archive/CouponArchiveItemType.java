/*
 * Lists the two item kinds of the coupon archive, DISCOUNT and WEAR_FAIR.
 */
package com.renneno.ecommerce.ui.modules.coupon.archive;

public enum CouponArchiveItemType {
    DISCOUNT,
    WEAR_FAIR,
}
