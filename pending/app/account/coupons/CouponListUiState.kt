package app.account.coupons

import com.renneno.ecommerce.ui.modules.account.coupons.CouponGroupType

/**
 * Grouped and flat coupon lists may be null; the selected group is always set.
 */
internal data class CouponListUiState(
    val isLoading: Boolean,
    val isMergeEnabled: Boolean,
    val groupedCoupons: Map<CouponGroupType, List<Coupon>>?,
    val coupons: List<Coupon>?,
    val selectedGroupType: CouponGroupType
)
