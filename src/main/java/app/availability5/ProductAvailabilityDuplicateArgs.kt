/*
 * Rebuilds the arguments for the product availability duplicate destination from a navigation
 * Bundle. The two flags are optional and navArgs is required. fromBundle reads each key, checks
 * the navArgs type at runtime and packs the three values into the data class.
 */
package app.availability5

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.renneno.ecommerce.ui.modules.availabilityV2.duplicate.ProductAvailabilityDuplicateNavArgs
import java.io.Serializable

data class ProductAvailabilityDuplicateArgs(
        val navArgs: ProductAvailabilityDuplicateNavArgs, 
        val showToolbar: Boolean, 
        val showNavBar: Boolean
) : NavArgs {

    override fun toString(): String {
        return "ProductAvailabilityDuplicateFragmentArgs(navArgs=$navArgs, showToolbar=$showToolbar, showNavBar=$showNavBar)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductAvailabilityDuplicateArgs {
            // Pointing the Bundle at this class's loader lets it unparcel custom types such as
            // navArgs, whose class it might otherwise fail to find.
            bundle.classLoader = ProductAvailabilityDuplicateArgs::class.java.classLoader
            // Both flags fall back to false when their key is absent, so an empty Bundle sets both
            // to false before the navArgs check throws.
            var showToolbar : Boolean
            if (bundle.containsKey("showToolbar")) {
                showToolbar = bundle.getBoolean("showToolbar")
            } else {
                showToolbar = false
            }
            var showNavBar : Boolean
            if (bundle.containsKey("showNavBar")) {
                showNavBar = bundle.getBoolean("showNavBar")
            } else {
                showNavBar = false
            }
            if (!bundle.containsKey("navArgs")) {
                throw IllegalArgumentException("Required argument \"navArgs\" is missing and does not have an android:defaultValue")
            }
            
            val navArgs: ProductAvailabilityDuplicateNavArgs
            // The check runs on the declared class, not the stored value. If the class is neither
            // Parcelable nor Serializable, the call throws UnsupportedOperationException without
            // reading the key. A key that is present but holds null throws
            // IllegalArgumentException.
            if (Parcelable::class.java.isAssignableFrom(ProductAvailabilityDuplicateNavArgs::class.java) || Serializable::class.java.isAssignableFrom(ProductAvailabilityDuplicateNavArgs::class.java)) {
                navArgs = bundle.get("navArgs") as ProductAvailabilityDuplicateNavArgs? ?: throw IllegalArgumentException("Argument \"navArgs\" is marked as non-null but was passed a null value.")
            } else {
                throw UnsupportedOperationException(ProductAvailabilityDuplicateNavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return ProductAvailabilityDuplicateArgs(navArgs, showToolbar, showNavBar)
        }
    }
}
