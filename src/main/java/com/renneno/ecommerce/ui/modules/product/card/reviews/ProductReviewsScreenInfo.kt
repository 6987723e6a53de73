package com.renneno.ecommerce.ui.modules.product.card.reviews

import app.reviews.ActionToProductRalbeLio
import app.reviews.ProductReviewsViewModel

/**
 * Info action as a function object; each call posts a fresh ActionToProductRalbeLio command to
 * the view model.
 */
internal class ProductReviewsScreenInfo(private val viewModel: ProductReviewsViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.postCommand(ActionToProductRalbeLio())
    }
}
