/*
 * Routes each add-review screen event to the view model. Form edits replace single fields of the
 * UI state, and submit and skip drive loading of products. Cart and product taps are turned into
 * commands posted through postCommand, carrying either the product or its SKU.
 */
package com.renneno.ecommerce.ui.modules.account.orders.addreview

import kotlinx.coroutines.flow.update
import app.nav.reviews.AddReviewEvent
import review.LoadNextClicked
import app.nav.reviews.ProductAddToCartClicked
import app.nav.reviews.ProductClicked
import review.RetryClicked
import app.nav.reviews.ReviewContentChanged
import app.nav.reviews.ReviewNicknameChanged
import app.nav.reviews.ReviewStarClickedEvent
import review.SubmitClicked
import app.nav.reviews.ActionAddReviewToProductCard
import app.nav.reviews.ActionAddReviewToDrasaRio

class AddReviewEventHandler(private val viewModel: AddReviewViewModel) :
    (AddReviewEvent) -> Unit {
    override fun invoke(event: AddReviewEvent) {
        when (event) {
            RetryClicked -> viewModel.retry()
            SubmitClicked -> {
                // Submit does nothing while no SKU is selected. Otherwise the loading flag is set
                // before the post is launched, so the screen shows progress while it runs.
                viewModel.selectedSku?.let { selectedSku ->
                    viewModel.uiState.update {
                        it.copy(
                            isLoading = true
                        )
                    }

                    viewModel.launchInViewModelScope(tag = "reviewProductSubmit", true) {
                        // postNext receives the SKU captured by let rather than a fresh read of
                        // selectedSku, so a selection change after the tap does not alter what
                        // gets submitted.
                        viewModel.postNext(selectedSku)
                    }
                }
            }
            // Skipping: the next product is loaded, and the queue counts one as skipped.
            LoadNextClicked -> {
                viewModel.loadNextProduct(isSkipped = true)
            }
            is ReviewStarClickedEvent -> {
                // Each field edit copies the current state with one field replaced. update retries
                // the copy if the flow changes at the same moment, so concurrent edits to other
                // fields are not lost.
                viewModel.uiState.update { it.copy(
                    reviewStars = event.stars
                ) }
            }
            is ReviewContentChanged -> {
                viewModel.uiState.update { it.copy(
                    reviewContent = event.content
                ) }
            }
            is ReviewNicknameChanged -> {
                viewModel.uiState.update { it.copy(
                    reviewNickname = event.nickname
                ) }
            }
            is ProductAddToCartClicked -> viewModel.postCommand(
                ActionAddReviewToDrasaRio(
                    event.product
                )
            )
            is ProductClicked -> viewModel.postCommand(
                ActionAddReviewToProductCard(
                    event.product.sku
                )
            )
        }
    }
}
