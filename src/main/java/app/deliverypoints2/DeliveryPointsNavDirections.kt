/*
 * Builds the action to the delivery points map and reads the delivery points fragment's arguments
 * back out of a Bundle. parseFragmentArgs treats both flags as optional, defaulting them to false.
 * It requires navArgs and throws when that value is absent, null, or of a type that cannot travel
 * in a Bundle.
 */
package app.deliverypoints2

import android.os.Bundle
import android.os.Parcelable
import com.renneno.ecommerce.ui.modules.deliverypoints.map.DeliveryPointsMapNavArgs
import com.renneno.ecommerce.ui.modules.deliverypoints.search.DeliveryPointsNavArgs
import java.io.Serializable
import app.ui.MiscHelpers

object DeliveryPointsNavDirections {

    fun toDeliveryPointsMapAction(navArgs: DeliveryPointsMapNavArgs): ActionDeliveryPointsToDeliveryPointsMap =
        ActionDeliveryPointsToDeliveryPointsMap(navArgs)

    fun parseFragmentArgs(bundle: Bundle): DeliveryPointsFragmentArgs {
        var showToolbarArg: Boolean = false
        if (MiscHelpers.hasBundleKey(bundle, "bundle", DeliveryPointsFragmentArgs::class.java, "showToolbar")) {
            showToolbarArg = bundle.getBoolean("showToolbar", false)
        }
        var showNavBarArg: Boolean = false
        if (bundle.containsKey("showNavBar")) {
            showNavBarArg = bundle.getBoolean("showNavBar", false)
        }
        // Only the key's presence is checked here. A key mapped to null passes this check and is
        // rejected below.
        if (!bundle.containsKey("navArgs")) {
            throw java.lang.IllegalArgumentException(
                "Required argument \"navArgs\" is missing and does not have an android:defaultValue"
            )
        } else {
            val jClass = DeliveryPointsNavArgs::class.java
            var navArgs: DeliveryPointsNavArgs
            // The check is made against the class, so the result is the same for every bundle.
            if (Parcelable::class.java.isAssignableFrom(jClass) || Serializable::class.java.isAssignableFrom(jClass)) {
                // The raw value is cast to DeliveryPointsNavArgs. A stored value of another type
                // throws ClassCastException rather than the IllegalArgumentException used for
                // null.
                navArgs = bundle["navArgs"] as DeliveryPointsNavArgs?
                    ?: throw java.lang.IllegalArgumentException(
                        "Argument \"navArgs\" is marked as non-null but was passed a null value."
                    )
            } else {
                throw java.lang.UnsupportedOperationException(
                    DeliveryPointsNavArgs::class.java.getName().plus(" must implement Parcelable or Serializable or must be an Enum.")
                )
            }
            return DeliveryPointsFragmentArgs(navArgs, showToolbarArg, showNavBarArg)
        }
    }
}
