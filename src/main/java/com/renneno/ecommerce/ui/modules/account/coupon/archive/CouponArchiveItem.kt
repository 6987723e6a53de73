/*
 * Rows of the coupon archive list. A discount code row carries callbacks for tapping its code,
 * deleting and restoring, while a coupon row carries one for restoring, and each row returns a
 * fixed type so the list can tell the two apart.
 */
package com.renneno.ecommerce.ui.modules.account.coupon.archive

import com.renneno.ecommerce.data.api.models.DiscountCode
import com.renneno.ecommerce.data.api.models.WelbeNixCoupon

/** A row of the coupon archive. */
sealed interface CouponArchiveItem {
    val type: CouponArchiveItemType
}

class DiscountCodeItem(
    val discountCode: DiscountCode,
    val onCodeClicked: (DiscountCode) -> Unit,
    val onDelete: () -> Unit,
    val onUnarchive: () -> Unit,
) : CouponArchiveItem {
    override val type get() = CouponArchiveItemType.DISCOUNT
}

class WelbeNixCouponItem(val coupon: WelbeNixCoupon, val onUnarchive: () -> Unit) : CouponArchiveItem {
    override val type get() = CouponArchiveItemType.WEAR_FAIR
}
