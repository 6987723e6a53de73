package com.renneno.ecommerce.ui.modules.product.card.reviews

import androidx.paging.PagingData
import androidx.paging.map
import kotlinx.coroutines.flow.FlowCollector
import app.reviews.ProductReviewsViewModel
import app.reviews.ReviewUiModel
import com.renneno.ecommerce.data.api.models.Review

// Maps every emitted page of reviews through the view model before passing it downstream
internal class ReviewsPagingCollector(
    private val downstream: FlowCollector<PagingData<ReviewUiModel>>,
    private val viewModel: ProductReviewsViewModel
) : FlowCollector<PagingData<Review>> {
    /**
     * Each PagingData is transformed lazily: mapReview runs on every review as its page loads, not
     * when emit is called.
     */
    override suspend fun emit(value: PagingData<Review>) {
        val mapped = value.map { review -> review.toUiModel() }
        // The mapped data, not the original, is what reaches the downstream collector.
        downstream.emit(mapped)
    }
}
