/*
 * Wraps the view model's error handling in a (Throwable) -> Unit object, matching
 * collectPagingErrors' onError parameter.
 */
package com.renneno.ecommerce.ui.modules.product.card.reviews

import app.reviews.ProductReviewsViewModel

internal class ProductReviewsScreenError(private val viewModel: ProductReviewsViewModel) :
    (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.handleError(throwable)
    }
}
