package app.coupon2

import com.renneno.ecommerce.ui.modules.account.coupons.CouponGroupType

/**
 * Groups coupons under one group type; the list's element type is not fixed.
 */
data class CouponGroupUiModel(
    val type: CouponGroupType,
    val coupons: ArrayList<*>
)
