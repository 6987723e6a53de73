/*
 * Emits one product's paged reviews into the caller's flow collector. It uses a live Pager when
 * the navigation arguments report at least one review, and otherwise a single empty page set.
 */
package com.renneno.ecommerce.ui.modules.product.card.reviews

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.renneno.ecommerce.data.repositories.ProductRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import app.reviews.ProductReviewsFragmentArgs
import app.reviews.ProductReviewsViewModel
import app.reviews.ReviewUiModel
import kotlinx.coroutines.flow.flowOf as EmptyPagingFlow

private suspend fun FlowCollector<PagingData<ReviewUiModel>>.emitReviews(
    productArgs: ProductReviewsFragmentArgs,
    productRepository: ProductRepository,
    viewModel: ProductReviewsViewModel,
) {
    // Products without reviews get an empty paging stream instead of a request
    val reviews = if (productArgs.reviewCount > 0) {
        // Pages hold 20 items, and the paging source is keyed by the view model's product SKU.
        Pager(
            PagingConfig(20),
        ) { ReviewsPagingSourceFactory(productRepository, viewModel.args.productSku) }.flow
    } else {
        EmptyPagingFlow(PagingData.empty())
    }
    // Re-emits everything the chosen flow produces; in the empty case that is one emission, after
    // which the flow completes.
    emitAll(reviews)
}
