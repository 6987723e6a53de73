/*
 * Holds the navigation arguments for the coupon details dialog and a flag for showing it as a
 * dialog. Reading them from a Bundle is left to CouponDetailsFragmentArgs.fromBundle.
 */
package account.coupons

import android.os.Bundle
import androidx.navigation.NavArgs
import app.util.CouponDetailsFragmentArgs
import com.renneno.ecommerce.ui.modules.account.coupons.details.CouponDetailsNavArgs

data class CouponDetailsDialogFragmentArgs(
    val navArgs: CouponDetailsNavArgs,
    val isDialog: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CouponDetailsDialogFragmentArgs =
            CouponDetailsFragmentArgs.fromBundle(bundle)
    }
}
