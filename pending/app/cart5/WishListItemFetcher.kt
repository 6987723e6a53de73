/*
 * Builds one request, the case fixed by kind. Kind 0 re-adds a WishListItem's product to the
 * remote wish list and maps the reply through a TaggedHolder. Any other kind fetches a search
 * carousel for a query map.
 */
package app.cart5

import a60.ApiCall
import app.core2.TaggedHolder
import com.renneno.ecommerce.data.api.models.FlareonResponse
import com.renneno.ecommerce.data.api.models.WishListContainer
import com.renneno.ecommerce.data.api.models.WishListItem
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.util.ProxyRetrofitQueryMap
import d60.EventFunction
import io.reactivex.rxjava3.internal.operators.single.c_2

class WishListItemFetcher(
    @JvmField val repository: ProductRepository,
    @JvmField val kind: Int,
) : EventFunction<Any, Any> {
    override fun apply(o: Any): Any {
        return when (kind) {
            0 ->
                o.let {
                    it as WishListItem
                    // The product id must be non-null; a null id makes requireNotNull throw before
                    // any call is made.
                    val apiCall: ApiCall<FlareonResponse<WishListContainer>> = repository.flareonService.addToWishList(
                        mapOf("productId" to requireNotNull(it.product.id)),
                    )
                    // The reply is mapped by a holder that carries the original item and the
                    // repository, and the declared type shows it turns the response back into a
                    // WishListItem.
                    val productFunction: EventFunction<FlareonResponse<WishListContainer>, WishListItem> = TaggedHolder(26,
                        it, repository)
                    c_2(apiCall, productFunction, 0)
                }
            else -> o.let {
                it as ProxyRetrofitQueryMap
                repository.flareonService.getSearchCarousel(it)
            }
        }
    }
}
