/*
 * Loads the main product and its bundled or cross-sold products concurrently in the caller's
 * scope. The credential helper merges them into a stylized product, which is then stored in the UI
 * state.
 */
package com.renneno.ecommerce.ui.modules.product.card.influencer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update

class LoadDataProductsBlock(
    private val viewModel: ProductInfluencerViewModel,

    ) {
    suspend operator fun invoke(pending: CoroutineScope) {
        val productDeferred = pending.async { ProductBlock(viewModel).invoke() }
        val bundledProductsDeferred = pending.async { BundledProductsResultBlock(viewModel).invoke() }
        val credentialHelper = viewModel.credentialHelper
        // Both fetches are already running, so awaiting the product first does not delay the
        // bundle request.
        val product = productDeferred.await()
        val bundledProductsResult = bundledProductsDeferred.await()
        val stylizedProduct = credentialHelper.buildStylizedProduct(
            mainProduct = product,
            bundledProductsResult = bundledProductsResult
        )

        viewModel.uiState.update {
            it.copy(stylization = stylizedProduct)
        }

    }

}
