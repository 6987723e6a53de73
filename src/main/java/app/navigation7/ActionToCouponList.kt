/*
 * Wraps a single CouponListNavArgs value as the only argument of the coupon list action. The
 * Bundle is rebuilt on each read of arguments and stores navArgs under the key navArgs. It is
 * stored as Parcelable if its declared class implements that interface, otherwise as Serializable,
 * and otherwise UnsupportedOperationException is thrown.
 */
package app.navigation7

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renneno.ecommerce.ui.modules.account.coupons.list.CouponListNavArgs
import java.io.Serializable
import pl.com.renneno.ecommerce.R

class ActionToCouponList(val navArgs: CouponListNavArgs) : NavDirections {
    override val actionId: Int
        get() = R.id.action_to_coupon_list

    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(CouponListNavArgs::class.java)) {
                result.putParcelable("navArgs", this.navArgs as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CouponListNavArgs::class.java)) {
                result.putSerializable("navArgs", this.navArgs as Serializable)
            } else {
                throw UnsupportedOperationException(
                        CouponListNavArgs::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as ActionToCouponList

        if (navArgs != other.navArgs) return false

        return true
    }

    override fun hashCode(): Int {
        // With one field and no constant flags, the action's hash is exactly navArgs.hashCode().
        // This matches equals, which compares navArgs alone.
        var result = navArgs.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionToCouponList(navArgs=$navArgs)"
    }
}
