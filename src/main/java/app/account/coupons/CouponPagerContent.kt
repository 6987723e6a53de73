package app.account.coupons

import com.renneno.ecommerce.ui.modules.account.coupons.CouponGroupType
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import app.compose.ComposeCompiled
import com.renneno.ecommerce.ui.modules.account.composables.CouponUiModel as Coupon

internal fun CouponPagerContent(
    groupedCoupons: Map<CouponGroupType, List<Coupon>>,
    isMergeEnabled: Boolean,
    onItemClick: (Coupon) -> Unit,
    onRefresh: () -> Unit,
): (PagerScope, Int, Composer, Int) -> Unit {
    return { _, page, composer, _ ->
        val couponGroupType = CouponGroupType.entries[page]
        // A group with no entry in the map is shown as an empty list.
        val coupons = groupedCoupons[couponGroupType].orEmpty()
        // Merging is offered only on the RENNENO_TEAM page, and only when the feature is enabled.
        val canMerge = couponGroupType == CouponGroupType.RENNENO_TEAM && isMergeEnabled
        ComposeCompiled.CouponListBody(
            coupons,
            canMerge,
            onItemClick,
            onRefresh,
            composer,
            0,
        )
    }
}
