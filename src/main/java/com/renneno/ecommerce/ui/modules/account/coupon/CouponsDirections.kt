package com.renneno.ecommerce.ui.modules.account.coupon

import android.os.Bundle
import androidx.navigation.NavDirections
import app.compose.lambdas.toUiModel as couponToUiModel
import app.mappers.toCouponType
import com.renneno.ecommerce.data.api.models.Coupon
import com.renneno.ecommerce.ui.modules.account.coupons.details.CouponDetailsNavArgs
import pl.com.renneno.ecommerce.R

/**
 * The coupons screen's directions (declared nowhere; written from its call): a coupon's details open the build's
 * details dialog on the coupon by the Account tab's action, the screen having no destination of its own (the item's
 * type and details, of that version's details dialog, aren't read there).
 */
object CouponsDirections {
    fun actionCouponDetails(coupon: Coupon, groupType: CouponItemType, details: CouponDetails): NavDirections =
        object : NavDirections {
            override val actionId: Int = R.id.action_account_to_coupon_details
            override val arguments: Bundle = Bundle().apply {
                putParcelable("navArgs", CouponDetailsNavArgs(coupon.code, coupon.couponToUiModel(), coupon.toCouponType(), null))
                putBoolean("isDialog", true)
            }
        }
}
