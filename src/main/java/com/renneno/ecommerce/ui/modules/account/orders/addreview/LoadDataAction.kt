/*
 * Loads the products for the SKUs passed in navigation and fills the review screen with the one at
 * queueIndex and its place in the queue. All SKUs go out in one request as a comma-joined "sku"
 * filter. Only SKUs the service returns are counted, kept in navigation order; if none are left,
 * isEmpty is set instead. The loading flag is cleared in finally whatever the outcome, and
 * exceptions go to handleCoroutineException.
 */
package com.renneno.ecommerce.ui.modules.account.orders.addreview

import com.renneno.ecommerce.data.api.models.Product
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx3.await
import app.nav.reviews.AddReviewUiState

internal class LoadDataAction(private val viewModel: AddReviewViewModel) {
    suspend operator fun invoke() {
        val skus: List<String> = viewModel.navArgs.productSkus
            .filterNotNull()
        updateState { it.copy(isLoading = true) }
        try {
            try {
                // No SKUs means no request, and the empty product list leads to the isEmpty
                // branch.
                val products: List<Product> = if (skus.isEmpty())
                    emptyList()
                else
                    viewModel.productRepository.flareonService.getProducts(mapOf("sku" to skus.joinToString(","))).await().data!!.items
                val filteredSkus: List<String> = products.map { it.sku }
                val skusToProcess: List<String> = skus.filter { filteredSkus.contains(it) }
                if (skusToProcess.isNotEmpty()) {
                    val queueIndex: Int = viewModel.navArgs.queueIndex
                    // queueIndex indexes the navigation's SKU list, as loadData reads it; the
                    // product is numbered by its place in the filtered list. Example: three SKUs,
                    // the first missing, index 1 shows the second SKU as "1 of 2".
                    val product: Product? = products.find { it.sku == viewModel.navArgs.productSkus.getOrNull(queueIndex) }
                    viewModel.selectedSku = product?.sku
                    // If queueIndex is out of range or its SKU was not returned, product is null.
                    // Then indexOf gives -1, so productNumber is 0, the name is empty and
                    // selectedSku is null.
                    updateState {
                        it.copy(
                            isEmpty = false,
                            productNumber = skusToProcess.indexOf(product?.sku) + 1,
                            productMaxNumber = skusToProcess.size,
                            productName = product?.name ?: "",
                            productImageUrl = product?.image?.url,
                        )
                    }
                } else {
                    updateState { it.copy(isEmpty = true) }
                }
            } catch (e: Exception) {
                viewModel.handleCoroutineException(e)
            }
        } finally {
            updateState { it.copy(isLoading = false) }
        }
    }

    private inline fun updateState(crossinline updater: (AddReviewUiState) -> AddReviewUiState) = viewModel.uiState.update { updater(it) }
}
