/*
 * Navigation directions to the coupon details destination, packing the details arguments into a
 * Bundle under fixed keys.
 */
package account.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import com.renneno.ecommerce.ui.modules.account.coupons.details.CouponDetailsNavArgs
import pl.com.renneno.ecommerce.R

/** From the account to a coupon's (or an activity's) details. */
data class ActionAccountToCouponDetails(val navArgs: CouponDetailsNavArgs, val isDialog: Boolean = true) : NavDirections {
    override val actionId: Int = R.id.action_account_to_coupon_details

    /**
     * A new Bundle is built on each read; its keys must match the argument names the destination
     * reads.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            putParcelable("navArgs", navArgs)
            putBoolean("isDialog", isDialog)
        }
}
