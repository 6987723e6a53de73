/*
 * Resolves a cart id inside a chain. All three branches are identical, so the type has no effect
 * on the result.
 */
package app.cart5

import com.renneno.ecommerce.data.repositories.CartRepository
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

// Uses the given cart id, or falls back to the repository's cart request when it is empty.
class StringToMaybeMapper2(
    @JvmField val repository: CartRepository,
    @JvmField val type: Int
) : Function<Any, Any> {

    override fun apply(value: Any): Any {
        when (type) {
            0 -> {
                val str = value as String
                // Only an empty string falls back: "" returns cartRequest and "abc" returns
                // Single.just("abc"). A blank id such as " " is not empty, so it is wrapped as it
                // is.
                return if (str.isEmpty()) repository.cartRequest else Single.just(str)
            }
            1 -> {
                val str = value as String
                return if (str.isEmpty()) repository.cartRequest else Single.just(str)
            }
            else -> {
                val str = value as String
                return if (str.isEmpty()) repository.cartRequest else Single.just(str)
            }
        }
    }
}
