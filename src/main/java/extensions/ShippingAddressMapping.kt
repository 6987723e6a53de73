package extensions

import com.renneno.ecommerce.data.api.models.AddressArea
import com.renneno.ecommerce.data.api.models.CartAddress
import com.renneno.ecommerce.data.api.models.ShippingAddress

/** The cart's address as a delivery address (to check its country). */
fun CartAddress.toShippingAddress() = ShippingAddress(
    firstName = firstName,
    lastName = lastName,
    region = null,
    country = AddressArea(code = countryCode, label = null, regionId = null),
    street = street,
    postcode = postcode,
    city = city,
    telephone = telephone,
    vatId = vatId,
    company = company,
)
