/*
 * Adds a product to the wishlist or removes it through the product repository, deciding which by
 * looking the product up in the local wishlist store. toggleWishlist runs the repository call on
 * the IO scheduler and observes on the main thread. It invokes the callback on every outcome,
 * including a null or out-of-stock product.
 */
package app.coroutines2

import app.core.RxSchedulers
import app.navigation7.ActionToNoAvailableWishlistError
import com.renneno.ecommerce.data.api.exceptions.WishlistAddException
import com.renneno.ecommerce.data.api.enums.StockStatus
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.cart5.WishListStore

abstract class ProductViewModel(
    private val productRepository: ProductRepository,
    private val wishlistRepository: WishListStore,
    private val schedulers: RxSchedulers,
) : BaseViewModel() {

    /**
     * A product counts as wishlisted when the store finds an item for its id; a null product looks
     * up a null id.
     */
    fun isWishlisted(product: Product?): Boolean =
        wishlistRepository.findItemByProductId(product?.id) != null

    fun toggleWishlist(product: Product?, callback: () -> Unit) {
        if (product == null) {
            callback()
            return
        }
        when {
            // Out-of-stock products never reach the repository; an error navigation command is
            // posted instead.
            product.stockStatus == StockStatus.OUT_OF_STOCK -> {
                postCommand(ActionToNoAvailableWishlistError(product))
                callback()
            }
            else -> {
                val productCompletable = when {
                    isWishlisted(product) -> {
                        // The !! relies on the item found by isWishlisted just before still being
                        // in the store.
                        productRepository.removeFromWishList(
                            wishlistRepository.findItemByProductId(product.id)!!
                        )
                    }
                    else -> {
                        productRepository.addProductToWishList(product)
                    }
                }
                // The subscription is kept in closeables; on error the callback runs first, then a
                // WishlistAddException posts the navigation command and any other error goes to
                // handleError.
                closeables.add(
                    productCompletable
                        .subscribeOn(schedulers.io())
                        .observeOn(schedulers.mainThread())
                        .subscribeBy(
                            onError = { callback(); if (it is WishlistAddException) postCommand(ActionToNoAvailableWishlistError(it.product)) else handleError(it) },
                            onComplete = callback,
                        )
                )
            }
        }
    }
}
