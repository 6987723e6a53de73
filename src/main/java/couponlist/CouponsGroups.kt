package couponlist

import com.renneno.ecommerce.ui.modules.account.coupon.CouponsGroupType
import couponitems.CouponItem

/** Show every coupon of [type] (declared nowhere; written from its caller). */
data class ShowAllCouponsEvent(val type: CouponsGroupType)

/** The coupons screen's header row. */
class CouponsHeader {
    override fun equals(other: Any?) = other is CouponsHeader
    override fun hashCode() = 0
}

/** A group of the coupons screen: its [title], its coupons' [items], and "Show all" when [shouldDisplayShowAllButton]. */
data class CouponsGroup(
    val type: CouponsGroupType,
    val title: Int,
    val shouldDisplayShowAllButton: Boolean,
    val onShowAllButtonClick: (CouponsGroupType) -> Unit,
    val items: List<CouponItem>,
)
