/*
 * Maps values inside RxJava chains, with the constructor type choosing between refetching a full
 * cart, refetching only a cart's items, or merging a stored guest cart. Types 0 and 1 return
 * either the response unchanged in a Single or a fetch for the new id, paired with a CartIdSaver
 * of the same type. Any other type reads both stored cart ids from preferences.
 */
package app.cart5

import com.renneno.ecommerce.data.api.models.Cart
import com.renneno.ecommerce.data.api.models.FlareonResponse
import com.renneno.ecommerce.data.repositories.CartRepository
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class CartFetchMapper(
    @JvmField val repository: CartRepository,
    @JvmField val type: Int
) : Function<Any, Any> {

    override fun apply(value: Any): Any {
        when (type) {
            0 -> {
                val flareonResponse = value as FlareonResponse<*>
                val newCartId = flareonResponse.newCartId
                // A new cart id means the cart has to be fetched again; the id is saved afterwards.
                return if (newCartId != null) l60.a_2(repository.flareonService.getCart(newCartId), CartIdSaver(repository, flareonResponse, 0), 2) else Single.just(flareonResponse)
            }
            1 -> {
                val flareonResponse2 = value as FlareonResponse<*>
                val newCartId2 = flareonResponse2.newCartId
                // Same as type 0, except that only the cart's items are fetched.
                return if (newCartId2 != null) l60.a_2(repository.flareonService.getCartWithOnlyItems(newCartId2), CartIdSaver(repository, flareonResponse2, 1), 2) else Single.just(flareonResponse2)
            }
            else -> {
                // The cast only checks that a Cart arrived; the cart itself is not used
                // afterwards.
                value as Cart
                // A missing key or a null read both become an empty string, so the blank check
                // below skips the merge in either case.
                val guestCartId = repository.preferencesRepository.preferences.getString("guest_cart_id", "") ?: ""
                val userCartId = repository.preferencesRepository.preferences.getString("user_cart_id", "") ?: ""
                // Only a stored guest cart is merged into the user's cart.
                return if (!guestCartId.isBlank()) repository.flareonService.mergeCarts(guestCartId, userCartId) else h60.a_2.a
            }
        }
    }
}
