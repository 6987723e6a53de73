/*
 * Routes errors from the recommended-products flow to the view model's error handler.
 */
package com.renneno.ecommerce.ui.modules.account.rma.history

import kotlinx.coroutines.flow.FlowCollector

class RmaHistoryRecommendedProductsErrorHandler(private val viewModel: RmaHistoryViewModel) {

    suspend operator fun FlowCollector<*>.invoke(error: Throwable) {
        viewModel.handleError(error)
    }
}
