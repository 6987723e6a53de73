/*
 * Emits an initial paging marker, then every paging update from the repository's product query.
 * The query is built from the current category, search term, selected filters and store.
 */
package com.renneno.ecommerce.ui.modules.productcategory

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onStart
import paging.PagingUpdate

internal suspend fun ProductCategoryViewModel.collectPagedProducts(collector: FlowCollector<PagingUpdate>) {
    collector.emitAll(
        productRepository
            .getProducts(
                categoryId = args.category?.id,
                searchTerm = searchQuery,
                priceFilters = state.products,
                rangeFilters = state.selectedFilters.filterNot { it.attributeCode == "category" },
                // exactly one configured store must match the current store code
                position = storeConfig.stores.single { it.code == preferences.getStoreCode() }.id,
            ).a
            .onStart { emitProductDataMarker(this) },
    )
}
