/*
 * Packages the view model's retry call as a no-argument function object.
 */
package com.renneno.ecommerce.ui.modules.product.card.reviews

import app.reviews.ProductReviewsViewModel

private class ProductReviewsScreenRetry(private val viewModel: ProductReviewsViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.retry()
    }
}
