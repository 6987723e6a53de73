/*
 * Forward navigation action to the delivery points map.
 * DeliveryPointsNavDirections.toDeliveryPointsMapAction creates it with both flags left false, and
 * each read of arguments writes the flags and the map arguments into a new Bundle.
 */
package app.deliverypoints2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.ui.pagecontainer.ContainerUtils
import com.renneno.ecommerce.ui.modules.deliverypoints.map.DeliveryPointsMapNavArgs
import java.io.Serializable
import pl.com.renneno.ecommerce.R

data class ActionDeliveryPointsToDeliveryPointsMap(
    val navArgs: DeliveryPointsMapNavArgs,
    val showToolbar: Boolean = false,
    val showNavBar: Boolean = false
) : NavDirections {

    override val actionId: Int = R.id.action_delivery_points_to_delivery_points_map

    override val arguments: Bundle
        get() {
            // Both flags are written to the bundle as passed to the action.
            val result = ContainerUtils.buildBooleanBundle(
                key1 = "showToolbar",
                value1 = showToolbar,
                key2 = "showNavBar",
                value2 = showNavBar
            )
            // Parcelable is tried before Serializable, so a type implementing both is stored with
            // putParcelable under the key navArgs.
            if (Parcelable::class.java.isAssignableFrom(DeliveryPointsMapNavArgs::class.java)) {
                result.putParcelable("navArgs", navArgs as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DeliveryPointsMapNavArgs::class.java)) {
                result.putSerializable("navArgs", navArgs as Serializable)
            } else {
                // Thrown on every read of arguments, not when the action is constructed.
                throw java.lang.UnsupportedOperationException(
                    DeliveryPointsMapNavArgs::class.java.name.plus(" must implement Parcelable or Serializable or must be an Enum.")
                )
            }
            return result
        }
}
