package usecases

import com.renneno.ecommerce.data.api.models.CartAddress

/** Tells whether the cart's delivery address can be delivered to (the checkout overview is given it; it calls nothing yet). */
class IsShippingAddressValidUseCase {

    /** Whether [address] names whom and where to send to (written from the return shipment details' call). */
    suspend fun validateAddress(address: CartAddress): Boolean =
        listOf(address.firstName, address.lastName, address.countryCode, address.postcode, address.city, address.telephone).none { it.isBlank() } &&
            address.street.any { it.isNotBlank() }
}
