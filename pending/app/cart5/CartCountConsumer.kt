/*
 * An RxJava consumer whose type, fixed at construction, decides how the emitted value is cast and
 * which repository state it updates. For a cart, the count is published through cartItemCount and
 * then the cart is passed to analytics.logCart.
 */
package app.cart5

import com.renneno.ecommerce.data.api.models.Cart
import com.renneno.ecommerce.data.api.models.CartWithOnlyItems
import com.renneno.ecommerce.data.repositories.CartRepository
import io.reactivex.rxjava3.functions.Consumer

// Publishes the item count of a loaded cart and hands the cart on; type 2 stores a cart id instead.
class CartCountConsumer(
    @JvmField val repository: CartRepository,
    @JvmField val type: Int
) : Consumer<Any> {

    override fun accept(value: Any) {
        // The type never changes, so one instance always takes the same branch; a value of the
        // wrong class for that branch fails with a ClassCastException before anything is stored.
        when (type) {
            0 -> {
                val cart = value as Cart
                // The count is set before logging, so observers still see the new count if logCart
                // throws afterwards.
                repository.cartItemCount.value = cart.items.size
                repository.analytics.logCart(cart)
            }
            1 -> {
                val cart2 = value as Cart
                repository.cartItemCount.value = cart2.items.size
                repository.analytics.logCart(cart2)
            }
            2 -> {
                val str = value as String
                repository.preferencesRepository.setCartId(str)
            }
            3 -> {
                val cart3 = value as Cart
                repository.cartItemCount.value = cart3.items.size
                repository.analytics.logCart(cart3)
            }
            else -> {
                // Any type other than 0 to 3, for example 4, expects a CartWithOnlyItems and
                // publishes the size of its items.
                val cartWithOnlyItems = value as CartWithOnlyItems
                repository.cartItemCount.value = cartWithOnlyItems.items.size
                repository.analytics.logCart(cartWithOnlyItems)
            }
        }
    }
}
