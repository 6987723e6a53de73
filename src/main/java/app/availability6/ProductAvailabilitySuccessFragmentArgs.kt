/*
 * Rebuilds the arguments for the product availability success screen from a navigation Bundle.
 * showToolbar and showNavBar are optional and fall back to false when their keys are absent.
 * navArgs is required: a missing key or a null stored value throws IllegalArgumentException.
 */
package app.availability6

import android.os.Bundle
import android.os.Parcelable

import com.renneno.ecommerce.ui.modules.availabilityV2.success.ProductAvailabilitySuccessNavArgs

import java.io.Serializable

import app.ui.MiscHelpers
import androidx.navigation.NavArgs

data class ProductAvailabilitySuccessFragmentArgs(
    val navArgs: ProductAvailabilitySuccessNavArgs,
    val showToolbar: Boolean,
    val showNavBar: Boolean
): NavArgs {
    companion object {
        /**
         * Being static on the JVM lets Java callers use fromBundle without going through the
         * companion instance.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductAvailabilitySuccessFragmentArgs {
            val showToolbar: Boolean
            // Only showToolbar is checked through MiscHelpers.hasBundleKey; showNavBar and navArgs
            // use Bundle.containsKey directly.
            if (MiscHelpers.hasBundleKey(
                    bundle,
                    "bundle",
                    ProductAvailabilitySuccessFragmentArgs::class.java,
                    "showToolbar"
                )
            ) {
                showToolbar = bundle.getBoolean("showToolbar")
            } else {
                showToolbar = false
            }
            val showNavBar: Boolean
            if (bundle.containsKey("showNavBar")) {
                showNavBar = bundle.getBoolean("showNavBar")
            } else {
                showNavBar = false
            }
            val navArgs: ProductAvailabilitySuccessNavArgs?
            if (bundle.containsKey("navArgs")) {
                // The declared type is checked before the value is read. A type that is neither
                // Parcelable nor Serializable throws UnsupportedOperationException even when the
                // key is present.
                if (Parcelable::class.java.isAssignableFrom(ProductAvailabilitySuccessNavArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(ProductAvailabilitySuccessNavArgs::class.java)
                ) {
                    navArgs = bundle.get("navArgs") as ProductAvailabilitySuccessNavArgs?
                    if (navArgs == null) {
                        throw IllegalArgumentException("Argument \"navArgs\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(ProductAvailabilitySuccessNavArgs::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"navArgs\" is missing and does not have an android:defaultValue")
            }
            // Arguments are passed in constructor order (navArgs first), not in the order the keys
            // were read.
            return ProductAvailabilitySuccessFragmentArgs(navArgs, showToolbar, showNavBar)
        }
    }
}
