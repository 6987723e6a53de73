/*
 * Routes actions from the influencer dialog to the view model: add-to-cart goes straight to the
 * view model, opening a product logs analytics and then posts a navigation command with the SKU,
 * and a recommendation view logs analytics taken from the current UI state.
 */
package com.renneno.ecommerce.ui.modules.product.card.influencer

import app.influencer.ActionProductInfluencerToProductCard
import app.influencer.AddToCart
import app.influencer.OpenProduct
import app.influencer.ProductInfluencerAction
import influencer.ViewProductRecommendation

internal class ProductInfluencerEventHandler(
    private val viewModel: ProductInfluencerViewModel,
) : (ProductInfluencerAction) -> Unit {

    override fun invoke(action: ProductInfluencerAction) {
        val analytics = viewModel.analytics
        when (action) {
            is AddToCart -> {
                val productSku = action.productSku
                viewModel.onAddToCartClicked(productSku)
            }

            is OpenProduct -> {
                analytics.logProductRecommendationFromBundle(action.analyticsMetadata)
                viewModel.postCommand(ActionProductInfluencerToProductCard(action.productSku))
            }

            is ViewProductRecommendation -> {
                // The state is read when the action arrives; if stylization is null, null metadata
                // is passed to the logger.
                analytics.logProductRecommendationViewFromBundle(viewModel.uiStateFlow.value.stylization?.carouselBundleAnalyticsMetadata)
            }
        }
    }
}
