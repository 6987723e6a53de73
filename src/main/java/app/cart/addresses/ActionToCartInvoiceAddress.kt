/*
 * Describes one navigation step to the cart invoice address screen: the destination id plus a
 * Bundle built fresh on each read of arguments, holding the address under "cartAddress" and the
 * toolbar flag under "showToolbar".
 */
package app.cart.addresses

import android.os.Bundle
import android.os.Parcelable
import com.renneno.ecommerce.data.api.models.CartAddress
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R
import java.io.Serializable

data class ActionToCartInvoiceAddress(
    val cartAddress: CartAddress?,
    val showToolbar: Boolean = false
) : NavDirections {

    // Navigation action id
    override val actionId: Int get() = R.id.action_to_cart_invoice_address

    // Navigation arguments
    override val arguments: Bundle get() {
            val bundle = Bundle()
            // The check is on the class, not the value, so a null address still takes the branch
            // its class passes and is stored as null.
            if (Parcelable::class.java.isAssignableFrom(CartAddress::class.java)) {
                bundle.putParcelable("cartAddress", this.cartAddress as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(CartAddress::class.java)) {
				bundle.putSerializable("cartAddress", this.cartAddress as Serializable?)
            } else {
                throw UnsupportedOperationException(CartAddress::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            bundle.putBoolean("showToolbar", this.showToolbar)
            return bundle
        }
}
