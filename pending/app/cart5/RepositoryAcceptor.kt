/*
 * Passes each response to one of two AccountRepository handlers, chosen by the fixed type.
 */
package app.cart5

import com.renneno.ecommerce.data.api.models.FlareonResponse
import com.renneno.ecommerce.data.repositories.AccountRepository
import d60.b_2

class RepositoryAcceptor(
    val repository: AccountRepository,
    val type: Int
) : b_2<FlareonResponse<*>> {
    override fun accept(response: FlareonResponse<*>) {
        // Types 0, 2 and 4 store the token and clear credentials; 1, 3 and any other value, e.g. 7
        // or -1, store customer details.
        when (type) {
            0 -> AccountRepository.storeTokenAndClearCredentials(repository, response)
            1 -> AccountRepository.storeCustomerDetails(repository, response)
            2 -> AccountRepository.storeTokenAndClearCredentials(repository, response)
            3 -> AccountRepository.storeCustomerDetails(repository, response)
            4 -> AccountRepository.storeTokenAndClearCredentials(repository, response)
            else -> AccountRepository.storeCustomerDetails(repository, response)
        }
    }
}
