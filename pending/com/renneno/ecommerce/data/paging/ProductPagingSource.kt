/*
 * Loads one page of products for the given category, sort, filters and tags, and on the first page
 * also fetches the top product concurrently and prepends it to that page's list.
 */
package com.renneno.ecommerce.data.paging

import com.renneno.ecommerce.data.repositories.ProductRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class ProductPagingSource(
    private val repository: ProductRepository,
    private val categoryId: Int?,
    private val sort: String,
    private val filters: List<String>,
    private val tags: List<String>?,
    private val topProductId: String?,
) {
    /**
     * Both requests run as children of coroutineScope, so if either throws, the other is cancelled
     * and load rethrows rather than returning a partial page.
     */
    suspend fun load(
        pageIndex: Int,
    ) = coroutineScope {
        val mainProductResultDeferred = async {
            repository.getProducts(
                categoryId = categoryId,
                sort = sort,
                page = pageIndex,
                filters = filters,
                tags = tags,
            )
        }
        // The top product is only fetched for the first page and is put in front of the results
        val topProductDeferred =
            topProductId?.takeIf { pageIndex == PAGE_INDEX }?.let {
                // topProductId must parse as an Int or toInt throws; the copy has its listPosition
                // cleared.
                async { repository.getProduct(it.toInt(), ProductRepository.FetchMode.ALL).copy(listPosition = null) }
            }

        val productsResult = mainProductResultDeferred.await()
        val topProduct = topProductDeferred?.await()

        // With a top product T, page products [A, B] become [T, A, B]; otherwise the main result
        // is returned unchanged.
        topProduct?.let { productsResult.copy(products = listOf(it) + productsResult.products) }
            ?: productsResult
    }

    private companion object {
        /**
         * The first page's index, the only page that gets the top product.
         */
        const val PAGE_INDEX = 1
    }
}
