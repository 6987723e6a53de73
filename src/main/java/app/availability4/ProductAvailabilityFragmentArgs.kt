/*
 * Holds the product-availability fragment's arguments: a required navArgs value and the
 * showToolbar and showNavBar flags, which default to false. The two factories rebuild it from a
 * Bundle or a SavedStateHandle. Each factory throws IllegalArgumentException when navArgs is
 * absent or stored as null, and each uses false for a missing flag.
 */
package app.availability4

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.renneno.ecommerce.ui.modules.availabilityV2.ProductAvailabilityNavArgs
import java.io.Serializable

data class ProductAvailabilityFragmentArgs(
    val navArgs: ProductAvailabilityNavArgs,
    val showToolbar: Boolean = false,
    val showNavBar: Boolean = false
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductAvailabilityFragmentArgs {
            // Sets the loader that the Bundle uses when it unparcels navArgs, so the app's own
            // classes can be found.
            bundle.classLoader = ProductAvailabilityFragmentArgs::class.java.classLoader
            val __showToolbar : Boolean
            // An absent key gives false, the same default as the constructor, rather than the
            // getter's result.
            if (bundle.containsKey("showToolbar")) {
                __showToolbar = bundle.getBoolean("showToolbar")
            } else {
                __showToolbar = false
            }
            val __showNavBar : Boolean
            if (bundle.containsKey("showNavBar")) {
                __showNavBar = bundle.getBoolean("showNavBar")
            } else {
                __showNavBar = false
            }
            // Tested before reading, so an absent key and a stored null produce different
            // messages.
            if (!bundle.containsKey("navArgs")) {
                throw IllegalArgumentException("Required argument \"navArgs\" is missing and does not have an android:defaultValue")
            }
            // Depends only on the declared ProductAvailabilityNavArgs type, not on the bundle's
            // contents, and throws UnsupportedOperationException when that type supports neither
            // form.
            if (!Parcelable::class.java.isAssignableFrom(ProductAvailabilityNavArgs::class.java) &&
                !Serializable::class.java.isAssignableFrom(ProductAvailabilityNavArgs::class.java)
            ) {
                throw UnsupportedOperationException("${ProductAvailabilityNavArgs::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            // Bundle.get returns an untyped object, so the cast to the nullable type lets a stored
            // null reach the elvis; a value of another type throws ClassCastException instead.
            val navArgs =  bundle.get("navArgs") as ProductAvailabilityNavArgs?
                ?: throw IllegalArgumentException("Argument \"navArgs\" is marked as non-null but was passed a null value.")
            return ProductAvailabilityFragmentArgs(navArgs, __showToolbar, __showNavBar)
        }

        /** The same rules as fromBundle: navArgs is required, the flags fall back to false. */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProductAvailabilityFragmentArgs {
            // contains is consulted only after get returned null: a present key means a stored
            // null, and an absent key means the argument is missing.
            val navArgs = savedStateHandle.get<ProductAvailabilityNavArgs>("navArgs") ?: throw IllegalArgumentException(
                if (savedStateHandle.contains("navArgs")) "Argument \"navArgs\" is marked as non-null but was passed a null value."
                else "Required argument \"navArgs\" is missing and does not have an android:defaultValue")
            // get returns null for an absent flag, so each flag falls back to false.
            return ProductAvailabilityFragmentArgs(navArgs, savedStateHandle.get<Boolean>("showToolbar") ?: false,
                savedStateHandle.get<Boolean>("showNavBar") ?: false)
        }
    }

}
