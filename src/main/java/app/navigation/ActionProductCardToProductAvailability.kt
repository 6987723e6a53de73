/*
 * Describes the navigation action from the product card to the product availability screen and
 * packs its arguments into a Bundle for the navigation component. arguments is rebuilt on every
 * read and carries showToolbar and showNavBar as false together with navArgs.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renneno.ecommerce.ui.modules.availabilityV2.ProductAvailabilityNavArgs
import pl.com.renneno.ecommerce.R
import java.io.Serializable

data class ActionProductCardToProductAvailability(
    val navArgs: ProductAvailabilityNavArgs
) : NavDirections {

    override val actionId get() = R.id.action_product_card_to_product_availability
    override val arguments get() = Bundle().apply {
        putBoolean("showToolbar", false)
        putBoolean("showNavBar", false)
        when {
            // The branch is chosen from the runtime type of ProductAvailabilityNavArgs. Parcelable
            // is tried first and Serializable second, and any other type makes reading arguments
            // throw.
            Parcelable::class.java.isAssignableFrom(ProductAvailabilityNavArgs::class.java) ->
                putParcelable("navArgs", this@ActionProductCardToProductAvailability.navArgs)
            Serializable::class.java.isAssignableFrom(ProductAvailabilityNavArgs::class.java) ->
                putSerializable("navArgs", this@ActionProductCardToProductAvailability.navArgs as Serializable)
            else -> throw UnsupportedOperationException(
                ProductAvailabilityNavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    /**
     * Combines the hash of navArgs with the two constant false flags, using 31 as the multiplier.
     */
    override fun hashCode() = (navArgs.hashCode() * 31 + false.hashCode()) * 31 + false.hashCode()

    override fun toString() = "ActionProductCardToProductAvailability(navArgs=$navArgs, showToolbar=false, showNavBar=false)"
}
