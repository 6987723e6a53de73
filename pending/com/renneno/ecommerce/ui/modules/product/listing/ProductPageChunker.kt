package com.renneno.ecommerce.ui.modules.product.listing

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import parcel.ProductHolder

// Gathers products into a chunk until the last product of a page arrives, then emits the page key with that chunk.
class ProductPageChunker(
    private val pageKey: Ref.ObjectRef<String>,
    private val chunk: Ref.ObjectRef<MutableList<ProductHolder>?>,
    private val downstream: FlowCollector<Pair<String, List<ProductHolder>>>,
) : FlowCollector<Pair<String, ProductHolder>> {

    override suspend fun emit(value: Pair<String, ProductHolder>) {
        val (newPageKey, product) = value
        // The key is overwritten on every product, so an emitted chunk carries the key of its last
        // product.
        pageKey.element = newPageKey
        // A null chunk means the previous page was already emitted; a fresh list starts the next
        // one.
        chunk.element = (chunk.element ?: mutableListOf()).apply {
            add(product)
        }
        if (product.isLastProductInPage) {
            downstream.emit(pageKey.element to chunk.element!!)
            // Reset after emitting so later products never join a list already sent downstream.
            chunk.element = null
        }
    }
}
