/*
 * Loads "you may also like" recommendations for one product, page by page, as ProductHolder items
 * for the Paging library. Each load sends the cart and wishlist SKUs and the list the server
 * returned on the previous load. It then filters the products through
 * ProductQuantityHelper.selectProducts using a running count. That state persists across loads and
 * resets only on page 1.
 */
package com.renneno.ecommerce.data.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.YouMayAlsoLikeRequest
import com.renneno.ecommerce.data.repositories.ProductRepository
import parcel.ProductHolder
import app.ui5.awaitListener
import yi.ProductQuantityHelper

class YouMayLikeProductsPagingSource(
    private val productRepository: ProductRepository,
    private val productId: Int,
    private val cartSkus: List<String>,
    private val wishlistSkus: List<String>,
) : PagingSource<Int, ProductHolder>() {

    /**
     * Running total passed to selectProducts and grown by its second result.
     */
    private var loadedCount = 0
    /**
     * Numbers items across every page; incremented once per emitted holder.
     */
    private var itemIndex = 0
    private val loadedProducts = ArrayList<Product>()

    /**
     * prevKey is always null here, so this uses nextKey minus 1 (nextKey 4 gives page 3); a last
     * page without nextKey yields null, restarting at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, ProductHolder>): Int? {
        return state.anchorPosition?.let {
            state.closestPageToPosition(it)?.let { page ->
                page.prevKey?.plus(1) ?: page.nextKey?.minus(1)
            }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ProductHolder> {
        return try {
            val pageNumber = params.key ?: 1
            val pageSize = params.loadSize
            val response = productRepository.apiService.getYouMayAlsoLikeProducts(
                YouMayAlsoLikeRequest(
                    productId = productId,
                    userId = productRepository.preferencesRepository.getUserId(),
                    currency = productRepository.appInfo.getCurrency(),
                    loadedProducts = loadedProducts,
                    cartSkus = cartSkus,
                    wishlistSkus = wishlistSkus,
                    pageNo = pageNumber,
                    pageSize = pageSize,
                )
            ).awaitListener()
            val products = response.products ?: emptyList()
            val allSkus = response.allSkus ?: emptyList()
            // Replaced rather than appended, so the next request carries only the latest returned
            // list.
            loadedProducts.clear()
            loadedProducts.addAll(allSkus)
            // A refresh or first load restarts counting so indexes begin at zero again.
            if (pageNumber == 1) {
                loadedCount = 0
                itemIndex = 0
            }
            val (productsToAdd, loadedCountToAdd) = ProductQuantityHelper.selectProducts(products, loadedCount)
            loadedCount += loadedCountToAdd
            val lastIndex = productsToAdd.lastIndex
            // nextKey depends on the raw products, so paging continues even when selection keeps
            // none.
            LoadResult.Page(
                data = productsToAdd.mapIndexed { index, product ->
                    ProductHolder(
                        pageNumber = pageNumber,
                        itemIndex = itemIndex++,
                        isLastOfPage = index == lastIndex,
                        product = product,
                        isAd = product.isPromoted,
                        promotionMinQuantity = 0,
                        promotionalPriceTiers = emptyList(),
                        promotionProduct = null,
                    )
                },
                prevKey = null,
                nextKey = pageNumber.plus(1).takeIf { products.isNotEmpty() },
            )
        } catch (e: Exception) {
            // Any exception, such as a network failure, becomes an error result instead of
            // propagating.
            LoadResult.Error(e)
        }
    }

}
