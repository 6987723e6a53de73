/*
 * Groups the cart repository with the use case for the chosen shipping address.
 */
package app.shipping

import com.renneno.ecommerce.data.repositories.CartRepository
import usecases.GetSelectedShippingAddressUseCase

class CartShippingAddressSource(
    val cartRepository: CartRepository,
    val getSelectedShippingAddressUseCase: GetSelectedShippingAddressUseCase,
)
