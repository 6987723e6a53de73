package cartdiscount

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.renneno.ecommerce.ui.modules.account.coupons.list.CouponListNavArgs
import pl.com.renneno.ecommerce.R

/** To the customer's coupon list, opened on the group of [navArgs] (the graph's action_to_coupon_list). */
class CouponListNavigation(private val navArgs: CouponListNavArgs) : NavDirections {
    override val actionId: Int = R.id.action_to_coupon_list
    override val arguments get() = bundleOf("navArgs" to navArgs)
}
