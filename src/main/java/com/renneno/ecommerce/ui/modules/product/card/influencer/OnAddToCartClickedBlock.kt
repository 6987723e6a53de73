/*
 * Handles an add-to-cart tap for productId by fetching the product and choosing an outcome by its
 * variant count. Loading is shown throughout, and exceptions go to the view model's handler.
 */
package com.renneno.ecommerce.ui.modules.product.card.influencer

import pl.com.renneno.ecommerce.R
import app.influencer.ActionProductInfluencerToDrasaRio
import com.renneno.ecommerce.data.repositories.ProductRepository
import kotlinx.coroutines.flow.update

class OnAddToCartClickedBlock(
    private val viewModel: ProductInfluencerViewModel,
    private val productId: String,

    ) {
    suspend operator fun invoke() {
        viewModel.uiState.update { state -> state.copy(isLoading = true) }

        try {
            onAddToCartClicked()
        } catch (e: Exception) {
            viewModel.handleCoroutineException(e)
        } finally {
            viewModel.uiState.update { state -> state.copy(isLoading = false) }
        }
    }

    private suspend fun onAddToCartClicked() {
        // productId is passed as the SKU; only the variants are needed to decide.
        val product = viewModel.productRepository.getProductBySku(
            sku = productId,
            mode = ProductRepository.FetchMode.DEFAULT
        )

        // A null variants list counts as empty and falls through to the out-of-stock message.
        val variants = product.variants.orEmpty()

        when {
            // With exactly one variant there is nothing to choose, so that variant is added
            // directly.
            variants.size == 1 -> {
                val variant = variants.first()
                viewModel.addProductToCart(product, variant)
            }


            // With two or more variants, nothing is added to the cart; the product is posted as
            // ActionProductInfluencerToDrasaRio instead.
            variants.size > 1 -> {
                viewModel.postCommand(
                    ActionProductInfluencerToDrasaRio(
                        product = product
                    )
                )
            }

            else -> {
                // No variants available
                viewModel.showMessageRes(R.string.order_details_probably_out_of_stock)
            }
        }
    }
}
