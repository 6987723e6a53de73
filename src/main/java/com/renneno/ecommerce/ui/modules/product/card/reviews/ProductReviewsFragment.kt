/*
 * Hosts the reviews screen in a fragment whose view model is fragment-scoped; the base class's
 * composable navigation hook renders ProductReviewsScreen with that view model.
 */
package com.renneno.ecommerce.ui.modules.product.card.reviews

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.reviews.HiltProductReviewsBase
import app.reviews.ProductReviewsViewModel

class ProductReviewsFragment : HiltProductReviewsBase() {

    override val viewModel: ProductReviewsViewModel by viewModels()

    @Composable
    override fun handleNavigation() {
        ProductReviewsScreen(viewModel)
    }
}
