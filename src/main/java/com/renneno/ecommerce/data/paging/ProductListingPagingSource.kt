/*
 * Loads product listing pages forward only, either from a phrase search or from the repository's
 * product query. Each product is wrapped in a ProductHolder carrying its page position, the
 * totals, filters and size groups. Two counters, loadedCount and productIndex, persist across
 * loads and are reset when page 1 is loaded. Their values therefore depend on the sequence of
 * pages loaded since then.
 */
package com.renneno.ecommerce.data.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import core.parseQueryMap
import com.renneno.ecommerce.data.api.models.FilterOption as FilterSelection
import com.renneno.ecommerce.data.models.SortOption
import com.renneno.ecommerce.data.repositories.searchProducts
import com.renneno.ecommerce.data.api.models.ProductResult
import com.renneno.ecommerce.data.repositories.ProductRepository
import kotlin.math.ceil
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.rx3.await
import parcel.ProductHolder
import products.ProductQuantityHelper

/**
 * Only used to turn the result's totalCount into a page count.
 */
private const val ITEMS_PER_PAGE: Int = 20

class ProductListingPagingSource(
    private val productRepository: ProductRepository,
    private val categoryId: Int?,
    private val queryString: String?,
    private val sortOptions: List<SortOption>,
    private val filterOptions: List<FilterSelection>,
    private val searchEnabled: Boolean,
    private val sortBy: String?,
) : PagingSource<Int, ProductHolder>() {

    /**
     * Running total, fed into ProductQuantityHelper.addQuantityBlocks and advanced by it on each
     * load.
     */
    private var loadedCount = 0
    /**
     * Position of each holder across all loaded pages, not within its page: page 1 with 20 items
     * uses 0 to 19, and page 2 starts at 20.
     */
    private var productIndex = 0

    override fun getRefreshKey(state: PagingState<Int, ProductHolder>): Int? {
        // Refresh always restarts from page 1, since the counters carry across pages in order.
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ProductHolder> {
        return try {
            val thisPageNumber = params.key ?: 1
            // Takes the phrase entry of the parsed query string. Search is used only when
            // searchEnabled is set and that entry exists.
            val query = queryString?.parseQueryMap()?.let { it["phrase"] }

            val productResult: ProductResult = if (searchEnabled && query != null) {
                productRepository.searchProducts(query, thisPageNumber, filterOptions, sortOptions)
                    .await()
            } else {
                coroutineScope {
                    productRepository.getProducts(categoryId, queryString, null, thisPageNumber, sortOptions, filterOptions)
                }
            }

            // The reset happens after the fetch, so a failed first-page request leaves the
            // counters as they were.
            if (thisPageNumber == 1) {
                loadedCount = 0
                productIndex = 0
            }

            // The helper's first result replaces the page items, and its second is added to
            // loadedCount.
            val quantityBlocks = ProductQuantityHelper.addQuantityBlocks(productResult.items, loadedCount)
            loadedCount += quantityBlocks.second
            val result = productResult.copy(items = quantityBlocks.first)

            val adjustedTotalCount = if (sortBy != null) {
                // With sortBy set, the reported total is one higher, e.g. 45 becomes 46. The page
                // count below still uses the unadjusted total.
                result.totalCount + 1
            } else {
                result.totalCount
            }

            val items = result.items
            val lastIndex = items.lastIndex

            val productsToAdd = items.mapIndexed { index, productListingItem ->
                ProductHolder(
                    pageNumber = thisPageNumber,
                    pageIndex = productIndex++,
                    lastProductOnPage = index == lastIndex,
                    product = productListingItem,
                    isPromoted = productListingItem.isPromoted,
                    totalCount = adjustedTotalCount,
                    filters = result.filters,
                    sizeGroups = result.sizeGroups
                )
            }

            // An empty page still carries one placeholder holder with the totals and filters
            val productHolders = if (productsToAdd.isNotEmpty()) {
                productsToAdd
            } else {
                // The placeholder neither advances productIndex nor sets a product.
                listOf(
                    ProductHolder(
                        pageNumber = thisPageNumber,
                        pageIndex = 0,
                        lastProductOnPage = true,
                        totalCount = adjustedTotalCount,
                        filters = result.filters,
                        sizeGroups = result.sizeGroups,
                        product = null,
                        isPromoted = false,
                    )
                )
            }

            // For example, a totalCount of 45 gives ceil(2.25) = 3 pages: key null yields 2, key 2
            // yields 3, and key 3 yields null.
            val pagesCount = ceil(result.totalCount.toFloat() / ITEMS_PER_PAGE).toInt()
            // On the first load a single-page or empty result stops paging; otherwise the first
            // page asks for page 2.
            val nextKey = if (params.key != null || pagesCount > 1) {
                val page = params.key
                when {
                    page == null -> 2
                    pagesCount > page -> page + 1
                    else -> null
                }
            } else {
                null
            }

            LoadResult.Page(
                data = productHolders,
                prevKey = null,
                nextKey = nextKey,
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
