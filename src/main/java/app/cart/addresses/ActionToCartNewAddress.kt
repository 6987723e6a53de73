/*
 * Describes navigation to the new-address screen, passing an address to edit, or null, and a
 * toolbar flag in a Bundle built anew on each read of arguments.
 */
package app.cart.addresses

import android.os.Bundle
import android.os.Parcelable
import com.renneno.ecommerce.data.api.models.CartAddress
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R
import java.io.Serializable

data class ActionToCartNewAddress(
    val addressToEdit: CartAddress?,
    val showToolbar: Boolean = false
) : NavDirections {

    // Navigation action id
    override val actionId: Int get() = R.id.action_to_cart_new_address

    // Navigation arguments
    override val arguments: Bundle get() {
            val bundle = Bundle()
            // If CartAddress were neither Parcelable nor Serializable, no exception is raised here
            // and only showToolbar is stored.
            if (Parcelable::class.java.isAssignableFrom(CartAddress::class.java)) {
                bundle.putParcelable("addressToEdit", this.addressToEdit as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(CartAddress::class.java)) {
                bundle.putSerializable("addressToEdit", this.addressToEdit as Serializable?)
            }
            bundle.putBoolean("showToolbar", this.showToolbar)
            return bundle
        }
}
