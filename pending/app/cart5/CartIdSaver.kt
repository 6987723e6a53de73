/*
 * A consumer paired with a refetch in CartFetchMapper. Whatever response it receives, the id it
 * saves comes from the response given at construction, not from the value passed to accept.
 */
package app.cart5

import com.renneno.ecommerce.data.api.models.FlareonResponse
import com.renneno.ecommerce.data.repositories.CartRepository
import io.reactivex.rxjava3.functions.Consumer

// Stores the new cart id carried by the original response.
class CartIdSaver(
    @JvmField val repository: CartRepository,
    @JvmField val cartResponse: FlareonResponse<*>,
    @JvmField val type: Int
) : Consumer<Any> {

    override fun accept(value: Any) {
        // Both branches behave the same; the cast only rejects values that are not responses.
        when (type) {
            0 -> {
                value as FlareonResponse<*>
                repository.preferencesRepository.setCartId(cartResponse.newCartId)
            }
            else -> {
                value as FlareonResponse<*>
                repository.preferencesRepository.setCartId(cartResponse.newCartId)
            }
        }
    }
}
