/*
 * Forwards any throwable from the flow to the view model's handleError; the collector is unused.
 */
package com.renneno.ecommerce.ui.modules.account.orders.addreview

import kotlinx.coroutines.flow.FlowCollector

class RecommendedProductsErrorHandler(private val viewModel: AddReviewViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, throwable: Throwable) {
        viewModel.handleError(throwable)
    }
}
