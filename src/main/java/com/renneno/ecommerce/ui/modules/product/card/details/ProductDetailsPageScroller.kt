/*
 * Animates the pager to the page of the given type, using that type's position in the state's
 * availablePages list.
 */
package com.renneno.ecommerce.ui.modules.product.card.details

import androidx.compose.foundation.pager.PagerState
import app.ui.productdetails.ProductDetailsUiState

internal suspend fun scrollToPage(
    pagerState: PagerState,
    uiState: ProductDetailsUiState,
    pageType: ProductDetailsPageType,
) {
    pagerState.animateScrollToPage(
        uiState.availablePages.indexOf(pageType),
    )
}
