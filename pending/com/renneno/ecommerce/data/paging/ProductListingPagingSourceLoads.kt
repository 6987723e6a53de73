/*
 * Builds one page of product-listing results for a ProductListingPagingSource, running the main
 * listing query and, on page 1 when sortBy is set, a single-product lookup at the same time. The
 * looked-up product, with its badge cleared, goes ahead of that page's items.
 */
package com.renneno.ecommerce.data.paging

import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductResult
import com.renneno.ecommerce.data.repositories.ProductRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

private suspend fun ProductListingPagingSource.mainProductResultDeferred(
    page: Int
): ProductResult {
    return productRepository.getProducts(
        categoryId = categoryId,
        searchQuery = queryString,
        currentPage = page,
        sort = sortOptions,
        filter = filterOptions,
    )
}

private suspend fun ProductListingPagingSource.topProductDeferred(): Product {
    // sortBy must hold an integer id; toInt throws NumberFormatException otherwise.
    return productRepository.getProductById(sortBy!!.toInt(), ProductRepository.FetchMode.ALL)
        .copy(badge = null)
}

internal suspend fun ProductListingPagingSource.productResult(page: Int): ProductResult {
    // coroutineScope makes a failure in either async cancel the other and rethrow to the caller.
    return coroutineScope {
        val mainDeferred = async { mainProductResultDeferred(page) }
        // The top product is only put in front of the first page
        val topProductDeferred =
            if (sortBy != null && page == 1) async { topProductDeferred() }
            else null

        val mainResult = mainDeferred.await()
        val topProduct = topProductDeferred?.await()

        // For example, page items [A, B] with top product T become [T, A, B].
        topProduct?.let {
            mainResult.copy(items = listOf(it) + mainResult.items)
        } ?: mainResult
    }
}
