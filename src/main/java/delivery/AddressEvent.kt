package delivery

import androidx.navigation.NavDirections
import app.cart.addresses.ActionToCartNewAddress
import com.renneno.ecommerce.data.api.models.CartAddress

/**
 * The older cart delivery screen's address event (declared nowhere; written from its caller): opens the checkout's
 * address form, for a new address when [address] is null, else to edit it.
 */
data class AddressEvent(val address: CartAddress?) : NavDirections by ActionToCartNewAddress(address)
