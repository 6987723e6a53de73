/*
 * Turns the view model's filterSubject stream into product-list analytics. Items are grouped into
 * lists of up to 20, and ProductPageItemsHandler logs each list. A failure goes to
 * PageObserverErrorHandler, and that ends collection.
 */
package com.renneno.ecommerce.ui.modules.productcategory

import io.reactivex.rxjava3.core.BackpressureStrategy
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.reactive.asFlow

internal class CurrentProductPageObserver(private val viewModel: ProductCategoryViewModel) {
    /**
     * Suspends until the stream completes or fails. Under LATEST backpressure, items that arrive
     * while earlier batches are still pending can be dropped.
     */
    suspend operator fun invoke() {
        // Shown products are reported in batches of 20.
        viewModel.filterSubject
            .toFlowable(BackpressureStrategy.LATEST)
            .buffer(20)
            .asFlow()
            .catch { PageObserverErrorHandler(viewModel).invoke(it) }
            .collect {
                ProductPageItemsHandler(viewModel).invoke(it)
            }
    }
}
