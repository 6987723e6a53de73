/*
 * Immutable screen state for cart coupons: loading and guest flags, the manual code with an
 * optional error, a success flag, active and possible coupon lists, and tab selection and
 * visibility.
 */
package app.coupons

import com.renneno.ecommerce.ui.modules.account.composables.AccountCouponsPageType
import com.renneno.ecommerce.ui.modules.account.composables.CouponUiModel

data class CartOverviewCouponsUiState(
    val isLoading: Boolean,
    val isGuest: Boolean,
    val manualCode: String,
    val codeError: String?,
    val isSuccess: Boolean,
    val activeCoupons: List<CouponUiModel>,
    val possibleCoupons: List<CouponUiModel>,
    val selectedPage: AccountCouponsPageType,
    val showCouponTabs: Boolean,
)
