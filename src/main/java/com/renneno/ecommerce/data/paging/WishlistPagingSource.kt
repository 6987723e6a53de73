/*
 * Loads the whole wishlist as a single page. The items come from the product repository on the IO
 * dispatcher, keep one entry per item id, are reversed, and are then narrowed by stock status as
 * the filter asks. Both page keys are null, so paging never asks for another page.
 */
package com.renneno.ecommerce.data.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.renneno.ecommerce.data.api.enums.StockStatus
import com.renneno.ecommerce.data.api.models.WishListItem
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.ui.modules.wishlist.WishlistFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext

/**
 * The customer's wishlist as one page, newest first, one entry per item id, narrowed to the items
 * the filter keeps (available: not out of stock).
 */
class WishlistPagingSource(
    private val productRepository: ProductRepository,
    private val filter: WishlistFilter,
) : PagingSource<Int, WishListItem>() {

    override fun getRefreshKey(state: PagingState<Int, WishListItem>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, WishListItem> =
        try {
            // distinctBy keeps the first entry of each id, and asReversed then gives a reversed
            // view of that list: ids [a, b, a, c] become [a, b, c] and then [c, b, a].
            val items = withContext(Dispatchers.IO) { productRepository.observeWishList().await() }.items.distinctBy { it.id }.asReversed()
            val kept = when (filter) {
                WishlistFilter.ALL -> items
                WishlistFilter.AVAILABLE -> items.filter { it.product.stockStatus != StockStatus.OUT_OF_STOCK }
                WishlistFilter.NOT_AVAILABLE -> items.filter { it.product.stockStatus == StockStatus.OUT_OF_STOCK }
            }
            LoadResult.Page(data = kept, prevKey = null, nextKey = null)
        } catch (e: Exception) {
            // Any failure, including one from the repository, becomes a LoadResult.Error and is
            // reported nowhere else.
            LoadResult.Error(e)
        }
}
