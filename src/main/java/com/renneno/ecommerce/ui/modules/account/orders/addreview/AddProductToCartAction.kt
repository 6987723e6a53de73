/*
 * Adds one product variant to the cart for the add-review screen and posts the result to the view
 * model as a navigation command. The uiState loading flag is set before the call and cleared in
 * finally, so it resets on success, error or cancellation. Failures go to
 * handleCoroutineException.
 */
package com.renneno.ecommerce.ui.modules.account.orders.addreview

import com.renneno.ecommerce.analytics.AnalyticsScreenName
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant
import androidx.navigation.NavDirections
import kotlinx.coroutines.flow.update
import app.nav.reviews.AddReviewUiState

class AddProductToCartAction(private val viewModel: AddReviewViewModel, private val product: Product, private val variant: ProductVariant) {
    suspend operator fun invoke() {
        updateState { it.copy(isLoading = true) }
        try {
            try {
                // The result is cast to NavDirections; any other result throws, reaches the same
                // handler and posts no command.
                viewModel.postCommand(viewModel.addSelectedProductVariantToCartUseCase.addSelectedProductVariantToCart(
                    product = product,
                    variant = variant,
                    analyticsActionName = AnalyticsScreenName.ADD_REVIEW,
                    null,
                ) as NavDirections)
            } catch (e: Exception) {
                viewModel.handleCoroutineException(e)
            }
        } finally {
            updateState { it.copy(isLoading = false) }
        }
    }

    private inline fun updateState(crossinline updater: (AddReviewUiState) -> AddReviewUiState) = viewModel.uiState.update { updater(it) }
}
