/*
 * Navigation action to the delivery points search, carrying one delivery-points argument object as
 * its only argument.
 */
package app.returns3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renneno.ecommerce.ui.modules.deliverypoints.search.DeliveryPointsNavArgs
import java.io.Serializable

data class ActionReturnSuccessToDeliveryPoints(
    val navArgs: DeliveryPointsNavArgs
) : NavDirections {
    /**
     * Action resource id looked up in the navigation graph.
     */
    override val actionId: Int get() = pl.com.renneno.ecommerce.R.id.action_return_success_to_delivery_points

    override val arguments: Bundle get() {
        val __result = Bundle()
        // Only the declared class is checked, so the branch is the same on every read; the object
        // goes in under "navArgs" and no other key is added.
        if (Parcelable::class.java.isAssignableFrom(DeliveryPointsNavArgs::class.java)) {
            __result.putParcelable("navArgs", this.navArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeliveryPointsNavArgs::class.java)) {
            __result.putSerializable("navArgs", this.navArgs as Serializable)
        } else {
            throw UnsupportedOperationException(DeliveryPointsNavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
    }
}
