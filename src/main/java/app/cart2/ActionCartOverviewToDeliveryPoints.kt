/*
 * Navigation action from the cart overview to delivery-point search, carrying its arguments in a
 * Bundle under the key navArgs. Equality, hashing and the string form depend only on navArgs, so
 * two actions with equal args are interchangeable as map keys.
 */
package app.cart2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renneno.ecommerce.ui.modules.deliverypoints.search.DeliveryPointsNavArgs
import java.io.Serializable
import pl.com.renneno.ecommerce.R

public class ActionCartOverviewToDeliveryPoints(
  public val navArgs: DeliveryPointsNavArgs,
) : NavDirections {
  public override val actionId: Int = R.id.action_cart_overview_to_delivery_points
  public override val arguments: Bundle
    get() {
      // A new Bundle is built each time arguments is read, so changing the returned Bundle does
      // not affect later reads.
      val result = Bundle()
      // The test is on the declared class, not the runtime instance, so the same branch is taken
      // for every instance. Parcelable wins if the type implements both.
      if (Parcelable::class.java.isAssignableFrom(DeliveryPointsNavArgs::class.java)) {
        result.putParcelable("navArgs", this.navArgs as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DeliveryPointsNavArgs::class.java)) {
        result.putSerializable("navArgs", this.navArgs as Serializable)
      } else {
        // This is raised when arguments is read, not when the action is constructed.
        throw UnsupportedOperationException(DeliveryPointsNavArgs::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionCartOverviewToDeliveryPoints) return false
    if (this.navArgs != other.navArgs) return false
    return true
  }

  public override fun hashCode(): Int {
    return navArgs.hashCode()
  }

  public override fun toString(): String {
    return "ActionCartOverviewToDeliveryPoints(navArgs=$navArgs)"
  }
}
