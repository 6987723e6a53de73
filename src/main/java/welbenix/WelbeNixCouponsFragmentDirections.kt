package welbenix

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

/**
 * The WelbeNix coupons screen's ways on (declared nowhere; written from its view model): the clothes machine's QR and
 * the coupon archive. No graph element holds either action id, as neither screen has a destination.
 */
object WelbeNixCouponsFragmentDirections {

    private class Action(override val actionId: Int, vararg args: Pair<String, Any?>) : NavDirections {
        override val arguments = bundleOf(*args)
    }

    fun actionToWelbeNixQr(elevatedToolbar: Boolean, fromCoupons: Boolean): NavDirections =
        Action(R.id.action_to_welbeNixQr, "elevatedToolbar" to elevatedToolbar, "fromCoupons" to fromCoupons)

    fun actionToCouponArchive(elevatedToolbar: Boolean): NavDirections =
        Action(R.id.action_to_coupon_archive, "elevatedToolbar" to elevatedToolbar)
}
