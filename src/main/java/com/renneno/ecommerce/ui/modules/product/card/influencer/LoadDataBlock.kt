/*
 * Runs the product-card data load inside a coroutineScope, so the load's parallel fetches finish
 * or fail as one unit; any exception goes to the view model's handler, and the finally block
 * clears loading afterwards.
 */
package com.renneno.ecommerce.ui.modules.product.card.influencer

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update

class LoadDataBlock(private val viewModel: ProductInfluencerViewModel) {


    suspend operator fun invoke() {
        try {
            coroutineScope {
                LoadDataProductsBlock(viewModel)(this)
            }

        } catch (e: Exception) {
            viewModel.handleCoroutineException(e)
        } finally {
            viewModel.uiState.update { it.copy(isLoading = false) }
        }
    }

}
