/*
 * Maps one input to a request, the case fixed by kind at construction. For kind 0 it takes a
 * Product and adds it to the wish list, locally or remotely, then wraps the result with a kind 2
 * WishListConsumer. Any other kind runs a product search from a query map.
 */
package app.cart5

import app.dispatch4.DispatchWrapper
import app.ui.holder.TaggedHolder
import app.wishlist2.WishListConsumer
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.util.ProxyRetrofitQueryMap
import d60.EventFunction
import io.reactivex.rxjava3.internal.operators.single.c_2
import l60.CartRequest

class ProductStockResolver(
    @JvmField val repository: ProductRepository,
    @JvmField val kind: Int,
) : EventFunction<Any, Any> {
    override fun apply(o: Any): Any {
        return when (kind) {
            0 -> o.let { product ->
                product as Product
                // A blank token selects the locally stored wish list, otherwise the remote one is used.
                val single = if (repository.tokenStore.token().isBlank()) {
                    val local = repository.productLocal
                    val source = local.loadWishList()
                    // The local branch pairs the stored wish list with a consumer that holds both
                    // the product and the local store, then passes it to c_2 with a
                    // DispatchWrapper over that same store.
                    val consumer = WishListConsumer(0, product as Any, local as Any)
                    val request = CartRequest(source, consumer, 2)
                    c_2(request, DispatchWrapper(2, local), 0)
                } else {
                    // requireNotNull throws IllegalArgumentException when the product has no id,
                    // so no request is sent for such a product.
                    repository.flareonService
                        .addToWishList(mapOf("productId" to requireNotNull(product.id)))
                        .map(ResponseMapper2.wishListPage)
                        .let { c_2(it, TaggedHolder(15, product), 1) }
                }

                // Both branches end in this same wrap, so the consumer runs whichever source was
                // chosen above.
                val consumer = WishListConsumer(2, product, repository)
                CartRequest(single, consumer, 2)
            }
            else -> o.let {
                val result = it as ProxyRetrofitQueryMap
                repository.flareonService.searchProducts(result)
            }
        }
    }
}
