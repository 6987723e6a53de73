/*
 * Picks the product stream a flatMapLatest switches to: recently viewed products when the flag is
 * true, bestsellers otherwise, re-emitting every value of that stream.
 */
package com.renneno.ecommerce.ui.modules.wishlist

import com.renneno.ecommerce.analytics.AnalyticsScreenName
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend fun FlowCollector<Any?>.flatMapLatestTransform(
    viewModel: WishlistViewModel,
    it: Boolean,
): Unit =
    emitAll(
        if (it) {
            viewModel.productRepo.getRecentlyViewedProducts(
                AnalyticsScreenName.ABOUT_US,
                currentProductSku = "Lista \u017cycze\u0144"
            )
        } else {
            viewModel.productRepo.getBestsellerProducts()
        }
    )
