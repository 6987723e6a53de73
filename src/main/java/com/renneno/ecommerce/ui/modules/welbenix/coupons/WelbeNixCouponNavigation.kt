package com.renneno.ecommerce.ui.modules.welbenix.coupons

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.renneno.ecommerce.data.api.models.WelbeNixCoupon
import pl.com.renneno.ecommerce.R

/**
 * A WelbeNix coupon tapped on the coupons screen: its details (declared nowhere; written from the fragment), with the
 * details' arguments `coupon` and `isDialog`. No graph element holds `action_to_welbeNixDetails`: the details have no destination.
 */
class WelbeNixCouponNavigation(val coupon: WelbeNixCoupon, val isDialog: Boolean) : NavDirections {
    override val actionId: Int = R.id.action_to_welbeNixDetails
    override val arguments get() = bundleOf("coupon" to coupon, "isDialog" to isDialog)
}
