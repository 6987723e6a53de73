package com.renneno.ecommerce.domain.product

import com.renneno.ecommerce.data.api.models.Product
import kotlinx.coroutines.flow.FlowCollector

/** Hands each list of products it collects on to [downstream] (ToggleProductOnWisListUseCase.getFlow's products). */
class YouMayAlsoLikeProductsFlowCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<List<Product>> {
    override suspend fun emit(value: List<Product>) = downstream.emit(value)
}
