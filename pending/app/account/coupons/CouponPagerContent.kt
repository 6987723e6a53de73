package app.account.coupons

import com.renneno.ecommerce.ui.modules.account.coupons.CouponGroupType
import com.renneno.ecommerce.ui.modules.account.coupons.list.CouponListBody
import r5.n_2
import y4.o_2

internal fun CouponPagerContent(
    groupedCoupons: Map<CouponGroupType, List<Coupon>>,
    isMergeEnabled: Boolean,
    onItemClick: (Coupon) -> Unit,
    onRefresh: () -> Unit,
): (o_2, Int, n_2, Int) -> Unit {
    return { _, page, composer, _ ->
        val couponGroupType = CouponGroupType.entries[page]
        // A group with no entry in the map is shown as an empty list.
        val coupons = groupedCoupons[couponGroupType].orEmpty()
        // Merging is offered only on the RENNENO_TEAM page, and only when the feature is enabled.
        val canMerge = couponGroupType == CouponGroupType.RENNENO_TEAM && isMergeEnabled
        CouponListBody(
            coupons,
            canMerge,
            onItemClick,
            onRefresh,
            composer,
            0,
        )
    }
}
