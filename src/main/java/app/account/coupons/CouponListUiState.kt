package app.account.coupons

import com.renneno.ecommerce.ui.modules.account.composables.CouponUiModel as Coupon
import com.renneno.ecommerce.ui.modules.account.coupons.CouponGroupType

/**
 * Grouped and flat coupon lists may be null; the selected group is always set.
 */
data class CouponListUiState(
    val isLoading: Boolean = true,
    val isMergeEnabled: Boolean = false,
    val groupedCoupons: Map<CouponGroupType, List<Coupon>>? = null,
    val coupons: List<Coupon>? = null,
    val selectedGroupType: CouponGroupType = CouponGroupType.NORMAL
)
