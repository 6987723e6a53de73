package coupondirections

import com.renneno.ecommerce.data.api.models.Coupon
import com.renneno.ecommerce.ui.modules.account.coupon.CouponDetails
import com.renneno.ecommerce.ui.modules.account.coupon.CouponItemType
import com.renneno.ecommerce.ui.modules.account.coupon.CouponsDirections

/** Another version's coupon directions (declared nowhere; written from the programme dashboard): the build's coupon details. */
class CouponDirections {
    fun toCouponDetails(coupon: Coupon, type: CouponItemType, details: CouponDetails) =
        CouponsDirections.actionCouponDetails(coupon, type, details)

    /** The same, under the name the loyalty card dashboard's coupon tap calls. */
    fun map(coupon: Coupon, type: CouponItemType, details: CouponDetails) = toCouponDetails(coupon, type, details)
}
