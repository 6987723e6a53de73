package mapping

import com.renneno.ecommerce.data.api.models.CartAddress
import com.renneno.ecommerce.data.api.models.ShippingAddress
import app.ui5.toCartAddress as mapToCartAddress

/** The cart's shipping address as an address to set (declared nowhere; written from the address form's call): the build's mapper. */
fun toCartAddress(address: ShippingAddress): CartAddress? = address.mapToCartAddress()
