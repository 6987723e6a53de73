/*
 * Describes the navigation from the delivery points map to the search screen. actionId names the
 * action, and arguments builds a Bundle with showToolbar and showNavBar set to false and navArgs
 * stored under the key navArgs.
 */
package app.deliverypoints

import android.os.Bundle
import android.os.Parcelable
import com.renneno.ecommerce.ui.modules.deliverypoints.search.DeliveryPointsNavArgs
import androidx.navigation.NavDirections
import app.ui.pagecontainer.ContainerUtils
import pl.com.renneno.ecommerce.R
import java.io.Serializable

data class ActionDeliveryPointsMapToDeliveryPointsSearch(
  val navArgs: DeliveryPointsNavArgs
) : NavDirections {
  override val actionId: Int get() = R.id.action_delivery_points_map_to_delivery_points_search
  override val arguments: Bundle get() {
    val result = ContainerUtils.buildBooleanBundle("showToolbar", "showNavBar", false, false)
    // Parcelable is tested first, so a type implementing both interfaces is stored with
    // putParcelable. A type implementing neither makes every read of arguments throw
    // UnsupportedOperationException.
    if (Parcelable::class.java.isAssignableFrom(DeliveryPointsNavArgs::class.java)) {
      result.putParcelable("navArgs", this.navArgs as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DeliveryPointsNavArgs::class.java)) {
      result.putSerializable("navArgs", this.navArgs as Serializable)
    } else {
      throw UnsupportedOperationException(DeliveryPointsNavArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  // showToolbar and showNavBar are always false for this action.
  override fun hashCode(): Int = (navArgs.hashCode() * 31 + false.hashCode()) * 31 + false.hashCode()

  override fun toString(): String =
      "ActionDeliveryPointsMapToDeliveryPointsSearch(navArgs=" + navArgs + ", showToolbar=false, showNavBar=false)"
}
