package app.coupons

import com.renneno.ecommerce.ui.modules.account.composables.AccountCouponsPageType

/**
 * Screen state for cart coupons; codeError is null when the manual code has no error to show.
 */
data class CartOverviewCouponsUiState(
    val isLoading: Boolean,
    val isGuest: Boolean,
    val manualCode: String,
    val codeError: String?,
    val isSuccess: Boolean,
    val activeCoupons: List<CartOverviewCouponItemUiState>,
    val possibleCoupons: List<CartOverviewCouponItemUiState>,
    val selectedPage: AccountCouponsPageType,
    val showCouponTabs: Boolean,
)
