/*
 * Splits a flow of products into runs of consecutive items sharing a position and emits each run
 * with a page key; the final run is emitted after the source completes, and an empty source emits
 * nothing.
 */
package com.renneno.ecommerce.ui.modules.product.listing

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import parcel.ProductHolder

private suspend fun FlowCollector<Pair<String?, List<ProductHolder>>>.chunkedByProductPage(source: Flow<ProductHolder>) {
    val chunk = Ref.ObjectRef<List<ProductHolder>?>()
    val pageKey = Ref.ObjectRef<String?>()
    source.collect(
        object : FlowCollector<ProductHolder> {
            // Collects consecutive products of one page and passes the finished chunk on when the page changes
            override suspend fun emit(value: ProductHolder) {
                val current = chunk.element
                // A non-null chunk always holds at least one product, so first() cannot throw;
                // positions 1, 1, 2 emit [1, 1] when the 2 arrives.
                if (current != null && current.first().position != value.position) {
                    this@chunkedByProductPage.emit(Pair(pageKey.element, current))
                    chunk.element = listOf(value)
                } else {
                    chunk.element = current.orEmpty() + value
                }
            }
        }
    )
    val list = chunk.element
    if (list != null) {
        emit(Pair(pageKey.element, list))
    }
}
