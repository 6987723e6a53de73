package couponitems

import com.renneno.ecommerce.data.api.models.Coupon
import com.renneno.ecommerce.ui.modules.account.coupon.CouponDetails
import com.renneno.ecommerce.ui.modules.account.coupon.CouponItemType

/** Makes a coupon's kind and details for its item (declared nowhere; written from the coupons loader's call). */
class CouponItemFactory {
    /** A coupon's item (the programme dashboard's carousel): a tap hands it on; it has no tags, share or check. */
    @Suppress("UNUSED_PARAMETER")
    fun createCouponItem(coupon: Coupon, onClick: (Coupon, CouponItemType, CouponDetails) -> Unit, isFullWidth: Boolean) =
        CouponItem(coupon, type(coupon), details(coupon), emptyList(), onClick, {}, {}, false)

    /** A coupon's item of the loyalty card dashboard's carousel: a tap hands it to [handler]. */
    fun create(coupon: Coupon, handler: (Coupon, CouponItemType, CouponDetails) -> Unit) = createCouponItem(coupon, handler, false)

    fun type(coupon: Coupon): CouponItemType = when {
        coupon.isFromSpecialPool == true -> CouponItemType.STICKER
        coupon.isFromSubscription == true -> CouponItemType.SPONSORED_LOOK
        else -> CouponItemType.OFFER
    }

    fun details(coupon: Coupon): CouponDetails = CouponDetails(
        validTo = coupon.validTo?.toLocalDate()?.toString(),
        validFrom = coupon.validFrom?.toLocalDate()?.toString(),
        useTextResId = null,
        willBeAvailabilitySoon = false,
        isShareable = !coupon.code.isNullOrEmpty(),
        isCheckBoxVisible = false,
        isCheckBoxClickable = false,
        isCheckBoxChecked = false,
        isUseEnabled = true,
        isSubscriptionTagVisible = coupon.isFromSubscription == true,
        isCustomColorsEnabled = false,
    )
}

/** A coupon of a group: a tap hands it on with its kind and details, the share button its code. */
data class CouponItem(
    val coupon: Coupon,
    val type: CouponItemType,
    val details: CouponDetails,
    val tags: List<Any>,
    val onClick: (Coupon, CouponItemType, CouponDetails) -> Unit,
    val onShare: (Coupon) -> Unit,
    val onCheck: (Coupon) -> Unit,
    val isChecked: Boolean,
) {
    fun click() = onClick(coupon, type, details)

    companion object {
        fun create(
            factory: CouponItemFactory,
            coupon: Coupon,
            tags: List<Any>,
            onClick: (Coupon, CouponItemType, CouponDetails) -> Unit,
            onShare: (Coupon) -> Unit,
            onCheck: (Coupon) -> Unit,
            isChecked: Boolean,
        ) = CouponItem(coupon, factory.type(coupon), factory.details(coupon), tags, onClick, onShare, onCheck, isChecked)
    }
}
