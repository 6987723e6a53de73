/*
 * Adds a product to the wishlist or removes it, depending on whether the local wishlist store
 * already has an item for its id, and keeps two toggles of one product from overlapping. invoke is
 * the entry point: it skips products without an id, returns early while a job for that id is still
 * active, and otherwise launches toggleInWishList in the caller's scope, storing the Job in the
 * map keyed by product id. The callback runs on the main dispatcher after success or failure, and
 * onError follows on failure. getWishlistSkus prefers local items over the remote wishlist.
 */
package com.renneno.ecommerce.domain.product

import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.repositories.ProductRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlinx.coroutines.rx3.await
import app.cart5.UserDataPreferencesStore
import app.cart5.WishListStore

class ToggleProductOnWisListUseCase {
    private val wishlistRepository: WishListStore
    private val productRepository: ProductRepository

    // Running toggle jobs by product id
    private val toggleJobs: Any

    constructor(wishListRepository: WishListStore, productRepository: ProductRepository) {
        wishlistRepository = wishListRepository
        this.productRepository = productRepository
        toggleJobs = LinkedHashMap<Int, Job>()
    }

    constructor(
        userPreferencesRepository: UserDataPreferencesStore,
        productRepository: ProductRepository,
        wishlistRepository: WishListStore,
    ) {
        toggleJobs = LinkedHashMap<Int, Job>()
        this.productRepository = productRepository
        this.wishlistRepository = wishlistRepository
    }

    /**
     * Each emission from the product list is passed through YouMayAlsoLikeProductsFlowCollector,
     * which re-emits into this flow.
     */
    fun getFlow(cartSkus: List<String>) =
        flow<Any?> {
            val sortType = ProductRepository.SortType.NEWS
            productRepository.getProductsList(3, listOf(), listOf(), sortType)
                .collect(YouMayAlsoLikeProductsFlowCollector(this))
        }

    /**
     * Get the wishlist skus from local or remote.
     */
    suspend fun getWishlistSkus(): List<String> {
        val localWishlistItems = wishlistRepository.wishListItems
        // The remote wishlist is read only when the local store is empty.
        return if (localWishlistItems.isNotEmpty()) {
            localWishlistItems.map { it.product.sku }
        } else {
            // get wishlist skus
            productRepository.observeWishList().await().items.map { it.product.sku }
        }
    }

    /**
     * Toggle product in wishlist.
     * Throw exception if toggle has been failed.
     */
    suspend fun toggleInWishList(product: Product) {
        // The lookup runs twice; if the second returns null the result is Unit and no remote call
        // is made, while any failure from await propagates to invoke.
        return if (wishlistRepository.findItemByProductId(product.id) != null) {
            val wishListItem = wishlistRepository.findItemByProductId(product.id)
            wishListItem?.let { productRepository.removeFromWishList(it).await() } ?: Unit
        } else {
            productRepository.addProductToWishList(product).await()
        }
    }

    operator fun invoke(
        scope: CoroutineScope,
        onError: suspend (Throwable) -> Unit,
        product: Product?,
        callback: () -> Unit,
    ) {
        // Both constructors store a job map, so the cast holds for every instance.
        @Suppress("UNCHECKED_CAST")
        val jobs = toggleJobs as LinkedHashMap<Int, Job>
        // Ignore product which doesn't contain id
        if (product?.id == null) {
            callback()
            Timber.w("Product doesn't contain id!")
            return
        }

        // For example, two quick taps on product 7 store the first launch in jobs[7]; the second
        // finds it active, logs and returns without calling the callback.
        val toggleJob = jobs[product.id]
        if (toggleJob != null && toggleJob.isActive) {
            Timber.d("Toggle wishlist state of ${product.id} already running")
            return
        }

        jobs[product.id] = scope.launch {
            // The callback runs on Main for both outcomes before onFailure hands the throwable to
            // onError.
            runCatching {
                toggleInWishList(product)
            }.also {
                withContext(Dispatchers.Main) {
                    callback()
                }
            }.onFailure {
                onError(it)
            }
        }
    }
}
