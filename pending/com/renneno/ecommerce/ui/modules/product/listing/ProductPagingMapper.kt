/*
 * Converts each incoming ActiveState using per-product mapping and a non-null check, then passes
 * the result downstream.
 */
package com.renneno.ecommerce.ui.modules.product.listing

import androidx.paging.e_2
import kotlinx.coroutines.flow.FlowCollector
import mapping.ProductMapper
import state.ActiveState

class ProductPagingMapper(
    private val downstream: FlowCollector<ActiveState>,
    private val listingState: ProductListingViewModel,
    private val productMapper: ProductMapper,
    private val categoryId: String,
) : FlowCollector<ActiveState> {

    override suspend fun emit(value: ActiveState) {
        // Products go through listingState.mapProduct with the stored mapper and category id; the
        // second lambda accepts only non-null items.
        val pagingData = e_2.c(
            e_2.f(value) { product -> listingState.mapProduct(product, productMapper, categoryId) },
        ) { item -> item != null }
        downstream.emit(pagingData)
    }
}
