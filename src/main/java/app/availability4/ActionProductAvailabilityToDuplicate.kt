/*
 * Navigation action to the product-availability duplicate destination that carries one navArgs
 * value and always tells the target to hide its toolbar and nav bar. NavDirections hands the
 * navigation library the actionId and the arguments Bundle.
 */
package app.availability4

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renneno.ecommerce.ui.modules.availabilityV2.duplicate.ProductAvailabilityDuplicateNavArgs
import java.io.Serializable
import pl.com.renneno.ecommerce.R

data class ActionProductAvailabilityToDuplicate(
    val navArgs: ProductAvailabilityDuplicateNavArgs
): NavDirections {

    override val actionId: Int
        get() = R.id.action_product_availability_to_product_availability_duplicate

    override val arguments: Bundle
        get() {
            // A new Bundle is built on every read, so callers never share one instance.
            val result = Bundle()
            result.putBoolean("showToolbar", false)
            result.putBoolean("showNavBar", false)
            // The Bundle method is chosen by the declared type of navArgs, not by the runtime
            // value, and a type that is both Parcelable and Serializable is stored as Parcelable.
            if (Parcelable::class.java.isAssignableFrom(ProductAvailabilityDuplicateNavArgs::class.java)) {
                result.putParcelable("navArgs", this.navArgs)
            } else if (Serializable::class.java.isAssignableFrom(ProductAvailabilityDuplicateNavArgs::class.java)) {
                result.putSerializable("navArgs", this.navArgs as Serializable)
            } else {
                // Reached when the declared type is neither Parcelable nor Serializable, so every
                // read of arguments would fail.
                throw UnsupportedOperationException(ProductAvailabilityDuplicateNavArgs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    // Also hashes the fixed showToolbar and showNavBar flags, both false.
    override fun hashCode(): Int = (navArgs.hashCode() * 31 + false.hashCode()) * 31 + false.hashCode()

    /**
     * Overrides the data class default to use the full action name and to list the fixed flags,
     * which are not constructor properties.
     */
    override fun toString(): String =
        "ActionProductAvailabilityToProductAvailabilityDuplicate(navArgs=$navArgs, showToolbar=false, showNavBar=false)"
}
