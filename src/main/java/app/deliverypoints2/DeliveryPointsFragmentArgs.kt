/*
 * Typed arguments of the delivery points fragment. Both factories end in
 * DeliveryPointsNavDirections.parseFragmentArgs, so their defaults and errors match.
 */
package app.deliverypoints2

import android.os.Bundle
import androidx.navigation.NavArgs
import com.renneno.ecommerce.ui.modules.deliverypoints.search.DeliveryPointsNavArgs

data class DeliveryPointsFragmentArgs(
    val navArgs: DeliveryPointsNavArgs,
    val showToolbar: Boolean,
    val showNavBar: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeliveryPointsFragmentArgs =
            DeliveryPointsNavDirections.parseFragmentArgs(bundle)

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: androidx.lifecycle.SavedStateHandle): DeliveryPointsFragmentArgs =
            fromBundle(androidx.core.os.bundleOf(*savedStateHandle.keys().map { it to savedStateHandle.get<Any?>(it) }.toTypedArray()))
    }
}
