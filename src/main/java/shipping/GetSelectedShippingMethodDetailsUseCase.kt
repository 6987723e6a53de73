package shipping

import com.renneno.ecommerce.data.api.models.ShippingMethod
import shop.models.CartSummary

/** Finds the shipping method selected for the cart: the one of its first shipping address. */
class GetSelectedShippingMethodDetailsUseCase {
    fun findSelectedShippingMethod(cart: CartSummary): ShippingMethod? =
        cart.shippingAddresses.firstOrNull()?.selectedShippingMethod
}
