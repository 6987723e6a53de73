/*
 * Turns one input into a request, the case fixed by kind. Kind 0 fetches e-products for a query
 * map. Any other kind takes a WishListContainer and combines it with the locally stored wish list.
 */
package app.cart5

import app.util2.TaggedHolder
import com.renneno.ecommerce.data.api.models.WishListContainer
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.util.ProxyRetrofitQueryMap
import d60.EventFunction
import io.reactivex.rxjava3.internal.operators.single.c_2

class WishListContainerLoader(
    @JvmField val repository: ProductRepository,
    @JvmField val kind: Int,
) : EventFunction<Any, Any> {
    override fun apply(o: Any): Any {
        return when (kind) {
            0 -> o.let {
                val result = it as ProxyRetrofitQueryMap
                repository.flareonService.getEProducts(result)
            }
            else -> o.let {
                it as WishListContainer
                val loaded = repository.productLocal.loadWishList()
                // The mapper carries the incoming container and the repository, so c_2 can use
                // both along with the local list.
                val mapper = TaggedHolder(26, it, repository)
                c_2(loaded, mapper, 0)
            }
        }
    }
}
