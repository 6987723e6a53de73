/*
 * Describes the navigation from loyalty info to coupon details: it carries the coupon navigation
 * arguments and a dialog flag, and turns them into the action id and Bundle that NavDirections
 * requires.
 */
package app.loyalty.info

import android.os.Bundle
import android.os.Parcelable
import com.renneno.ecommerce.ui.modules.account.coupons.details.CouponDetailsNavArgs
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R
import java.io.Serializable

data class ActionLoyaltyInfoToCouponDetails(
    val navArgs: CouponDetailsNavArgs,
    val isDialog: Boolean = true,
) : NavDirections {
    override val actionId: Int = R.id.action_loyalty_info_to_coupon_details

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            // A fresh Bundle is built on each read. Parcelable is tried before Serializable, and
            // the test is on the declared CouponDetailsNavArgs class rather than on the instance,
            // so a type that is neither throws on every read.
            val result = Bundle()
            result.putBoolean("isDialog", this.isDialog)
            if (Parcelable::class.java.isAssignableFrom(CouponDetailsNavArgs::class.java)) {
                result.putParcelable("navArgs", this.navArgs as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CouponDetailsNavArgs::class.java)) {
                result.putSerializable("navArgs", this.navArgs as Serializable)
            } else {
                throw UnsupportedOperationException(CouponDetailsNavArgs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
