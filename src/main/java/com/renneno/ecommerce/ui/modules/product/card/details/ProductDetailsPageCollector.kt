/*
 * Reports the pager's current page to the view model as a PageSelected event.
 */
package com.renneno.ecommerce.ui.modules.product.card.details

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import app.ui.productdetails.PageSelected
import app.ui.productdetails.ProductDetailsEvent
import app.ui.productdetails.ProductDetailsUiState

internal suspend fun collectCurrentPage(
    pagerState: PagerState,
    uiState: ProductDetailsUiState,
    onEvent: (ProductDetailsEvent) -> Unit,
) {
    // snapshotFlow emits the index when collection starts and again on each change. The index must
    // be valid in availablePages, which is read from the uiState passed in at call time.
    snapshotFlow { pagerState.currentPage }
        .collect { newPageIndex ->
            onEvent(
                PageSelected(
                    page = uiState.availablePages[newPageIndex],
                ),
            )
        }
}
