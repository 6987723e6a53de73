/*
 * Rebuilds the order products screen's arguments from a navigation bundle. The two display flags
 * default to false when absent. The offline flag, order id and package number are required and
 * raise IllegalArgumentException when missing, and the guest RMA token is optional.
 */
package order

import android.os.Bundle
import androidx.navigation.NavArgs
import app.ui.MiscHelpers

data class OrderProductsFragmentArgs(
    val isOfflineOrder: Boolean,
    val orderId: String,
    val packageNumber: Int,
    val showNavBar: Boolean,
    val showToolbar: Boolean,
    val guestRmaToken: String? = null,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderProductsFragmentArgs {
            val showNavBar: Boolean
            // Presence is checked through MiscHelpers.hasBundleKey here, whereas every other key
            // in this method uses containsKey.
            if (MiscHelpers.hasBundleKey(bundle, "bundle", OrderProductsFragmentArgs::class.java, "showNavBar")) {
                showNavBar = bundle.getBoolean("showNavBar")
            } else {
                showNavBar = false
            }
            val showToolbar = if (bundle.containsKey("showToolbar")) {
                bundle.getBoolean("showToolbar")
            } else {
                false
            }
            if (!bundle.containsKey("isOfflineOrder")) {
                throw IllegalArgumentException("Required argument \"isOfflineOrder\" is missing and does not have an android:defaultValue")
            }
            // getBoolean and getInt return false and 0 for absent keys, so the containsKey guards
            // are what make these arguments required.
            val isOfflineOrder = bundle.getBoolean("isOfflineOrder")
            if (!bundle.containsKey("orderId")) {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            // A present orderId key that holds null is rejected too.
            val orderId = bundle.getString("orderId")
                ?: throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("packageNumber")) {
                throw IllegalArgumentException("Required argument \"packageNumber\" is missing and does not have an android:defaultValue")
            }
            val packageNumber = bundle.getInt("packageNumber")
            // guestRmaToken stays null when the key is absent or holds null.
            return OrderProductsFragmentArgs(
                isOfflineOrder, orderId, packageNumber, showNavBar,
                showToolbar, if (bundle.containsKey("guestRmaToken")) bundle.getString("guestRmaToken") else null
            )
        }
    }
}
