/*
 * Builds the navigation action to the delivery points screen from one nav-args object. Two flags
 * are fixed to hide the toolbar and nav bar. The destination reads all three values from the
 * Bundle made in arguments, under the keys used there.
 */
package app.navigation7

import android.os.Bundle
import android.os.Parcelable
import com.renneno.ecommerce.ui.modules.deliverypoints.search.DeliveryPointsNavArgs
import java.io.Serializable
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

data class ActionGlobalToDeliveryPoints(
    val navArgs: DeliveryPointsNavArgs,
) : NavDirections {
    override val actionId: Int get() = R.id.action_global_to_delivery_points

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putBoolean("showToolbar", false)
        result.putBoolean("showNavBar", false)
        // The check tests the declared class, so every call takes the same branch. If
        // DeliveryPointsNavArgs were neither Parcelable nor Serializable, every read of arguments
        // would throw.
        if (Parcelable::class.java.isAssignableFrom(DeliveryPointsNavArgs::class.java)) {
            result.putParcelable("navArgs", navArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeliveryPointsNavArgs::class.java)) {
            result.putSerializable("navArgs", navArgs as Serializable)
        } else {
            throw UnsupportedOperationException(
                "${DeliveryPointsNavArgs::class.java.name} must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    // The fixed toolbar flags take part in the hash and the text form as well
    override fun hashCode(): Int {
        // Each fixed false flag adds Boolean's hash after the multiply by 31, so the result
        // differs from navArgs.hashCode() alone.
        var result = navArgs.hashCode()
        result = result * 31 + false.hashCode()
        result = result * 31 + false.hashCode()
        return result
    }

    override fun toString(): String =
        "ActionGlobalToDeliveryPoints(navArgs=$navArgs, showToolbar=false, showNavBar=false)"
}
