/*
 * Wraps another collector so each emitted PagingData of products is mapped to its active-state
 * form and filtered to active items before being passed on.
 */
package com.renneno.ecommerce.domain.product

import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.map
import com.renneno.ecommerce.data.api.models.Product
import kotlinx.coroutines.flow.FlowCollector

class YouMayAlsoLikeProductsFlowCollector(
    private val collector: FlowCollector<@JvmSuppressWildcards Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The value must be PagingData; the element type is not checked at runtime.
        val newValue = (value as PagingData<Product>)
            .map { it.asActiveState() }
            .filter { it.isActive }

        collector.emit(newValue)
    }
}
