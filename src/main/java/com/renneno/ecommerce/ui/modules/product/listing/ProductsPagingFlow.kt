/*
 * Builds a paged Flow of products for a query from the view model's category, sort option,
 * filters, search flag and top product id. Pager calls the factory for a new
 * ProductListingPagingSource on each refresh or invalidation. With a page size of 20, the
 * library's default first load is 60 items.
 */
package com.renneno.ecommerce.ui.modules.product.listing

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.renneno.ecommerce.data.paging.ProductListingPagingSource
import kotlinx.coroutines.flow.Flow
import parcel.ProductHolder

internal fun ProductListingViewModel.productsPagingFlow(query: String): Flow<PagingData<ProductHolder>> {
    // The current state is captured once, so every paging source of this flow uses the same values
    val repository = productRepository
    val currentCategoryId = categoryId
    // Only the selected sort option is passed, or an empty list when none is chosen.
    val sorts = listOfNotNull(toolbarStateFlow.value.selectedSortOption)
    val filterOptions = selectedFilterOptions
    val hasSearchIntent = hasSearchIntentFlow.value
    val bitOptions = screenArgs.topProductId

    return Pager(
        config = PagingConfig(
            pageSize = 20,
        ),
        pagingSourceFactory = {
            ProductListingPagingSource(
                productRepository = repository,
                categoryId = currentCategoryId,
                queryString = query,
                sortOptions = sorts,
                filterOptions = filterOptions,
                searchEnabled = hasSearchIntent,
                sortBy = bitOptions
            )
        }
    ).flow
}
