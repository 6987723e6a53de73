/*
 * Adds the given product and variant to the cart through the view model and shows loading
 * meanwhile; exceptions go to the view model's handler instead of reaching the caller.
 */
package com.renneno.ecommerce.ui.modules.product.card.influencer

import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant
import kotlinx.coroutines.flow.update

class AddChosenVariantToCartBlock(
    private val viewModel: ProductInfluencerViewModel, private val product: Product,
    private val variant: ProductVariant
) {
    suspend operator fun invoke() {
        viewModel.uiState.update { it.copy(isLoading = true) }

        try {
            viewModel.addProductToCart(product, variant)
        } catch (e: Exception) {
            viewModel.handleCoroutineException(e)
        } finally {
            // Runs after success and after failure, so the loading flag is cleared either way.
            viewModel.uiState.update { it.copy(isLoading = false) }
        }
    }
}
