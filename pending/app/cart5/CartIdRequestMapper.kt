/*
 * Turns a cart id string into the matching service request: type 0 requests the full cart, type 1
 * only its items, and any other type the cart data.
 */
package app.cart5

import com.renneno.ecommerce.data.repositories.CartRepository
import io.reactivex.rxjava3.functions.Function

class CartIdRequestMapper(
    @JvmField val repository: CartRepository,
    @JvmField val type: Int
) : Function<Any, Any> {

    /**
     * A value that is not a String fails the cast before any request is built.
     */
    override fun apply(value: Any): Any {
        when (type) {
            0 -> {
                val str2 = value as String
                return repository.flareonService.getCart(str2)
            }
            1 -> {
                val str3 = value as String
                return repository.flareonService.getCartWithOnlyItems(str3)
            }
            else -> {
                val str4 = value as String
                return repository.flareonService.getCartData(str4)
            }
        }
    }
}
