package usecases

import app.ui5.toCartAddress
import com.renneno.ecommerce.data.api.models.Address
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.data.repositories.CartRepository
import kotlinx.coroutines.rx3.await

/**
 * The customer's saved address that the cart delivers to (the same name, street, postcode, city and country); null
 * when the cart has no delivery address or none of the saved ones is it.
 */
class GetSelectedShippingAddressUseCase(
    private val cartRepository: CartRepository,
    private val accountRepository: AccountRepository,
) {
    suspend operator fun invoke(): Result<Address?> = runCatching {
        val current = cartRepository.getCart().await().shippingAddresses.firstOrNull()?.toCartAddress() ?: return@runCatching null
        accountRepository.getCustomerAddresses().firstOrNull { saved ->
            saved.toCartAddress().let {
                it.firstName == current.firstName && it.lastName == current.lastName && it.street == current.street &&
                    it.postcode == current.postcode && it.city == current.city && it.countryCode == current.countryCode
            }
        }
    }
}
