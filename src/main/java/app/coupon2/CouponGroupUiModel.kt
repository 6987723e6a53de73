package app.coupon2

import com.renneno.ecommerce.ui.modules.account.composables.CouponUiModel
import com.renneno.ecommerce.ui.modules.account.coupons.CouponGroupType

/**
 * Groups coupons under one group type, as the coupon cards show them.
 */
data class CouponGroupUiModel(
    val type: CouponGroupType,
    val coupons: List<CouponUiModel>
)
