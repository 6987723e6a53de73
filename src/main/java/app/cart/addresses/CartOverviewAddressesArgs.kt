/*
 * Reads the required mode argument of the cart addresses screen from either a Bundle or a
 * SavedStateHandle. Both paths reject a missing key and a null value with
 * IllegalArgumentException, so a built CartOverviewAddressesArgs always holds a non-null mode.
 */
package app.cart.addresses

import android.os.Bundle
import android.os.Parcelable
import com.renneno.ecommerce.ui.modules.cart.overview.addresses.CartOverviewAddressesMode
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class CartOverviewAddressesArgs(
    val mode: CartOverviewAddressesMode
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): CartOverviewAddressesArgs {
			// Setting the class loader first lets the Bundle unpack this app's own Parcelable or
			// Serializable classes when mode is read.
			bundle.classLoader = CartOverviewAddressesArgs::class.java.classLoader
            if (!bundle.containsKey("mode")) {
                throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
            }
            // Checked on the class before reading, so an unsupported mode type fails with
            // UnsupportedOperationException even when the key is present.
            if (!Parcelable::class.java.isAssignableFrom(CartOverviewAddressesMode::class.java) && !Serializable::class.java.isAssignableFrom(
                    CartOverviewAddressesMode::class.java
                )
            ) {
                throw UnsupportedOperationException(CartOverviewAddressesMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A stored value of some other type makes this cast throw ClassCastException instead
            // of reaching the null message.
            val mode = bundle["mode"] as CartOverviewAddressesMode?
                ?: throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
            return CartOverviewAddressesArgs(mode)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CartOverviewAddressesArgs {
            if (!savedStateHandle.contains("mode")) {
                throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
            }
            val mode = savedStateHandle.get<CartOverviewAddressesMode>("mode")
                ?: throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value")
            return CartOverviewAddressesArgs(mode)
        }
    }
}
