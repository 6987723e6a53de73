/*
 * Builds a request for one of two cases fixed by kind at construction. Kind 0 asks the remote
 * service for a product carousel from a query map. Any other kind reads the input as a Boolean and
 * picks the wish-list source.
 */
package app.cart5

import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.util.ProxyRetrofitQueryMap
import d60.EventFunction
import io.reactivex.rxjava3.internal.operators.single.c_2

class ConditionalWishListLoader(
    @JvmField val repository: ProductRepository,
    @JvmField val kind: Int,
) : EventFunction<Any, Any> {
    override fun apply(o: Any): Any {
        return when (kind) {
            0 -> o.let {
                val result = it as ProxyRetrofitQueryMap
                repository.flareonService.getProductCarousel(result)
            }
            else -> o.let {
                // When true, the remote wish list is mapped and handed to c_2 together with a kind
                // 1 WishListContainerLoader; when false, only the local copy is loaded.
                if (it as Boolean) {
                    repository.flareonService.getWishList().map(ResponseMapper2.wishListAlt).let {
                        c_2(it,
                            WishListContainerLoader(repository, 1), 0)
                    }
                } else {
                    repository.productLocal.loadWishList()
                }
            }
        }
    }
}
