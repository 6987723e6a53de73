/*
 * Reads the order details screen's arguments from either a Bundle or a SavedStateHandle into one
 * value. isOfflineOrder and orderId are required, and either reader throws
 * IllegalArgumentException when they are absent. The two flags fall back to false and the two
 * guest values to null. Both readers use the same key strings, so a key renamed in one must also
 * be renamed in the other.
 */
package app.account.orders

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle

data class OrderDetailsFragmentArgs(
    val isOfflineOrder: Boolean,
    val orderId: String,
    val showNavBar: Boolean,
    val showToolbar: Boolean,
    val guestRmaToken: String?,
    val guestRmaEmail: String?,
) : androidx.navigation.NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderDetailsFragmentArgs {
            // The class loader is set before any read, so values the bundle unparcels are loaded
            // with this class's loader.
            bundle.setClassLoader(OrderDetailsFragmentArgs::class.java.classLoader)
            // A flag missing from the bundle reads as false, matching the fallback in
            // fromSavedStateHandle.
            val showNavBar = if (bundle.containsKey("showNavBar")) {
                bundle.getBoolean("showNavBar")
            } else false
            val showToolbar = if (bundle.containsKey("showToolbar")) {
                bundle.getBoolean("showToolbar")
            } else false
            // containsKey is checked first because getBoolean returns false for a missing key,
            // which would hide an absent argument.
            if (!bundle.containsKey("isOfflineOrder")) {
                throw IllegalArgumentException("Required argument \"isOfflineOrder\" is missing and does not have an android:defaultValue")
            }
            val isOfflineOrder = bundle.getBoolean("isOfflineOrder")
            if (!bundle.containsKey("orderId")) {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            // The key can be present but hold null. That case throws with its own message, because
            // orderId is non-null.
            val orderId = bundle.getString("orderId") ?: throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
            // A missing guest key and a stored null both yield null.
            val guestRmaToken = if (bundle.containsKey("guestRmaToken")) bundle.getString("guestRmaToken") else null
            val guestRmaEmail = if (bundle.containsKey("guestRmaEmail")) bundle.getString("guestRmaEmail") else null
            return OrderDetailsFragmentArgs(isOfflineOrder, orderId, showNavBar, showToolbar, guestRmaToken, guestRmaEmail)
        }

        /** The same arguments from the view model's saved state (where the fragment's arguments are). */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OrderDetailsFragmentArgs {
            // get returns null both for a missing key and for a stored null, so the two cases are
            // not told apart here. For orderId, either case throws the non-null message.
            val isOfflineOrder = savedStateHandle.get<Boolean>("isOfflineOrder")
                ?: throw IllegalArgumentException("Required argument \"isOfflineOrder\" is missing and does not have an android:defaultValue")
            val orderId = savedStateHandle.get<String>("orderId")
                ?: throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
            // Missing flags become false and missing guest values become null, the same results as
            // fromBundle.
            return OrderDetailsFragmentArgs(isOfflineOrder, orderId, savedStateHandle.get<Boolean>("showNavBar") ?: false,
                savedStateHandle.get<Boolean>("showToolbar") ?: false, savedStateHandle.get<String>("guestRmaToken"), savedStateHandle.get<String>("guestRmaEmail"))
        }
    }
}
