package shippingaddress

import com.renneno.ecommerce.data.api.models.Cart
import com.renneno.ecommerce.data.api.models.ShippingAddress

/** The cart's delivery address (its first shipping address); null while none is set. */
class GetSelectedShippingAddressUseCase {
    operator fun invoke(cart: Cart): ShippingAddress? = cart.shippingAddresses.firstOrNull()
}
