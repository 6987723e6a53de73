/*
 * An error-mapping function for RxJava chains: given a Throwable, it returns either a new chain
 * built from the repository's cart request or a Single that re-emits the same error. The type
 * picks which StringToMaybeMapper variant, 1 or 2, is applied to the cart request.
 */
package app.cart5

import com.renneno.ecommerce.data.api.exceptions.ApiException
import com.renneno.ecommerce.data.repositories.CartRepository
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

// Recovers from a missing cart by requesting a cart again; other errors are passed on.
class NoSuchEntityErrorHandler(
    @JvmField val repository: CartRepository,
    @JvmField val type: Int
) : Function<Any, Any> {

    override fun apply(value: Any): Any {
        when (type) {
            0 -> {
                val th3 = value as Throwable
                // Only an ApiException whose field equals graphql-no-such-entity starts the
                // recovery; any other throwable, including an ApiException with another field,
                // goes to the error branch.
                if (th3 is ApiException && th3.field == "graphql-no-such-entity") {
                    return io.reactivex.rxjava3.internal.operators.single.c_2(repository.cartRequest, StringToMaybeMapper(repository, 1), 0)
                }
                // Returning Single.error keeps the original failure in the stream instead of
                // swallowing it.
                return Single.error<Any>(th3)
            }
            else -> {
                val th4 = value as Throwable
                if (th4 is ApiException && th4.field == "graphql-no-such-entity") {
                    return io.reactivex.rxjava3.internal.operators.single.c_2(repository.cartRequest, StringToMaybeMapper(repository, 2), 0)
                }
                return Single.error<Any>(th4)
            }
        }
    }
}
