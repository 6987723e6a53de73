/*
 * Immutable screen state: a loading flag, the coupons, and the ids of selected coupons.
 */
package app.compose2

import com.renneno.ecommerce.ui.modules.account.composables.CouponUiModel

data class ObdeRioUiState(
    val isLoading: Boolean,
    val coupons: List<CouponUiModel>,
    val selectedCouponIds: List<String>,
)
