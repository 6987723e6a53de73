/*
 * Carries the coupon details screen's state: a loading flag plus an optional coupon, code, coupon
 * type, promotional activity and regulation title, any of which may be null.
 */
package account.coupons

import com.renneno.ecommerce.data.api.models.PromotionalActivity
import com.renneno.ecommerce.ui.modules.account.composables.CouponUiModel
import com.renneno.ecommerce.ui.modules.account.coupons.CouponType

data class CouponDetailsUiState(
    val isLoading: Boolean,
    val coupon: CouponUiModel?,
    val code: String?,
    val couponType: CouponType?,
    val promotionalActivity: PromotionalActivity?,
    val regulationTitle: String?
)
