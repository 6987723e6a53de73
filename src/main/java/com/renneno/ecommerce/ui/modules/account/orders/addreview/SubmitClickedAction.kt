/*
 * Submits the user's review of one product. It posts the stars, trimmed nickname and trimmed text
 * as a review, and records the same star value as a product vote. Both calls read the view model's
 * current state. Only when both succeed does it move on to the next product. Any failure goes to
 * handleCoroutineException, and isLoading is cleared in finally.
 */
package com.renneno.ecommerce.ui.modules.account.orders.addreview

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await as awaitCallback
import app.nav.reviews.AddReviewUiState

internal class SubmitClickedAction(private val viewModel: AddReviewViewModel, private val productCode: String) {
    suspend operator fun invoke() {
        try {
            try {
                // Both requests run concurrently; the scope waits for both to finish.
                coroutineScope {
                    launch {
                        viewModel.productRepository.flareonService.postReview(
                            productCode,
                            buildMap<String, Any> {
                                put("voteValue", viewModel.state.value.reviewStars)
                                put("nickname", viewModel.state.value.reviewNickname.trim())
                                put("detail", viewModel.state.value.reviewContent.trim())
                            }
                        ).awaitCallback()
                    }
                    launch {
                        viewModel.accountRepository.votesService
                            .addProductVote(voteValue = viewModel.state.value.reviewStars, sku = productCode)
                            .awaitCallback()
                    }
                }

                viewModel.loadNextProduct(false)
            } catch (e: Exception) {
                viewModel.handleCoroutineException(e)
            }
        } finally {
            // This class never sets isLoading to true; it only clears it here.
            updateState { it.copy(isLoading = false) }
        }
    }

    private inline fun updateState(crossinline updater: (AddReviewUiState) -> AddReviewUiState) = viewModel.uiState.update { updater(it) }
}
