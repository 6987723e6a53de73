/*
 * Builds the order cancel screen's arguments from a Bundle or from a SavedStateHandle. Both paths
 * treat the two flags as false when absent and require a non-null navArgs, throwing
 * IllegalArgumentException otherwise.
 */
package app.ordercancel

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.renneno.ecommerce.ui.modules.account.orders.cancel.OrderCancelNavArgs
import java.io.Serializable

data class OrderCancelFragmentArgs(val navArgs: OrderCancelNavArgs, val showNavBar: Boolean, val showToolbar: Boolean) : NavArgs
{
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderCancelFragmentArgs {
            // Gives the bundle this class's loader so bundle.get can unmarshal the
            // OrderCancelNavArgs value.
            bundle.classLoader = OrderCancelFragmentArgs::class.java.classLoader
            val showNavBar: Boolean = if (bundle.containsKey("showNavBar")) {
                bundle.getBoolean("showNavBar")
            } else {
                false
            }
            val showToolbar: Boolean = if (bundle.containsKey("showToolbar")) {
                bundle.getBoolean("showToolbar")
            } else {
                false
            }
            // A missing key gets this message; a key stored with a null value is rejected below
            // with a different one.
            if (!bundle.containsKey("navArgs")) {
                throw IllegalArgumentException("Required argument \"navArgs\" is missing and does not have an android:defaultValue")
            }
            // Inspects the class, not the value, so it only throws when OrderCancelNavArgs
            // implements neither Parcelable nor Serializable.
            if (!Parcelable::class.java.isAssignableFrom(OrderCancelNavArgs::class.java) && !Serializable::class.java.isAssignableFrom(
                    OrderCancelNavArgs::class.java
                )
            ) {
                throw UnsupportedOperationException("${OrderCancelNavArgs::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            val navArgsSingle = bundle.get("navArgs") as OrderCancelNavArgs? ?: throw IllegalArgumentException("Argument \"navArgs\" is marked as non-null but was passed a null value.")
            return OrderCancelFragmentArgs(navArgsSingle, showNavBar, showToolbar)
        }

        /** The same arguments from the view model's saved state (where the fragment's arguments are). */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OrderCancelFragmentArgs {
            // Here a missing key and a null value give the same error, and no class check is made.
            val navArgs = savedStateHandle.get<OrderCancelNavArgs>("navArgs")
                ?: throw IllegalArgumentException("Argument \"navArgs\" is marked as non-null but was passed a null value.")
            return OrderCancelFragmentArgs(navArgs, savedStateHandle.get<Boolean>("showNavBar") ?: false, savedStateHandle.get<Boolean>("showToolbar") ?: false)
        }
    }
}
