/*
 * Navigation direction to the coupon details screen; it carries one argument object and always
 * marks the destination as a dialog.
 */
package app.coupon2

import android.os.Bundle
import android.os.Parcelable
import app.ui.pagecontainer.ContainerUtils
import com.renneno.ecommerce.ui.modules.account.coupons.details.CouponDetailsNavArgs
import java.io.Serializable
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

class ActionCouponGroupsToCouponDetails(
    val navArgs: CouponDetailsNavArgs
) : NavDirections {
    override val actionId: Int get() = R.id.action_coupon_groups_to_coupon_details

    override val arguments: Bundle get() {
        // isDialog is fixed to true, which matches the value printed by toString and folded into
        // hashCode.
        val bundle = ContainerUtils.buildFlagBundle("isDialog", true)
        // The check uses the declared class, so the same branch is taken on every call. Parcelable
        // wins if both interfaces apply, and neither leads to the exception.
        if (Parcelable::class.java.isAssignableFrom(CouponDetailsNavArgs::class.java)) {
            bundle.putParcelable("navArgs", this.navArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CouponDetailsNavArgs::class.java)) {
            bundle.putSerializable("navArgs", this.navArgs as Serializable)
        } else {
            throw UnsupportedOperationException(CouponDetailsNavArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return bundle
    }

    /**
     * Only navArgs is compared, because isDialog never varies between instances.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ActionCouponGroupsToCouponDetails) return false
        return navArgs == other.navArgs
    }

    override fun hashCode(): Int {
        // true.hashCode() is the JVM constant 1231, so the hash depends only on navArgs, which
        // keeps it consistent with equals.
        return this.navArgs.hashCode() * 31 + true.hashCode()
    }

    override fun toString(): String {
        return "ActionCouponGroupsToCouponDetails(navArgs=" + navArgs + ", isDialog=" + true + ")"
    }
}
