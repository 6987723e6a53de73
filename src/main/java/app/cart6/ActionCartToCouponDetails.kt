/*
 * Navigation action from the cart to coupon details, carrying one CouponDetailsNavArgs value under
 * the key navArgs.
 */
package app.cart6

import android.os.Bundle
import android.os.Parcelable
import com.renneno.ecommerce.ui.modules.account.coupons.details.CouponDetailsNavArgs
import java.io.Serializable
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

class ActionCartToCouponDetails(
    val navArgs: CouponDetailsNavArgs,
) : NavDirections {

    override val actionId: Int get() = R.id.action_cart_to_coupon_details

    override val arguments: Bundle get() {
        val __result = Bundle()
        // The declared type's class decides how the value is stored. Parcelable is tried first,
        // then Serializable, which also covers enums. Any other type throws when arguments is
        // read, not at construction.
        if (Parcelable::class.java.isAssignableFrom(CouponDetailsNavArgs::class.java)) {
            __result.putParcelable("navArgs", this@ActionCartToCouponDetails.navArgs)
        } else if (Serializable::class.java.isAssignableFrom(CouponDetailsNavArgs::class.java)) {
            __result.putSerializable("navArgs", this@ActionCartToCouponDetails.navArgs as Serializable)
        } else {
            throw UnsupportedOperationException(CouponDetailsNavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
    }

    /**
     * Two actions are equal exactly when their navArgs are equal. This matches hashCode, which is
     * navArgs.hashCode() alone.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is ActionCartToCouponDetails) return false
        if (navArgs != other.navArgs) return false
        return true
    }

    override fun hashCode(): Int {
        var result = navArgs.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionCartToCouponDetails(navArgs=$navArgs)"
    }
}
