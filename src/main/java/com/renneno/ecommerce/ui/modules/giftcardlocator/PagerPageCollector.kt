/*
 * Suspends until cancelled, reporting the tab at each newly shown pager page that differs from the
 * selected tab. Pages map to GiftCardLocatorTab by declaration order.
 */
package com.renneno.ecommerce.ui.modules.giftcardlocator

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import app.ui.screens2.GiftCardLocatorUiState

internal suspend fun collectPagerPage(
    pagerState: PagerState,
    state: GiftCardLocatorUiState,
    onSelect: (GiftCardLocatorTab) -> Unit,
) {
    snapshotFlow { pagerState.currentPage }.collect { page ->
        if (page != state.selectedTab.ordinal) {
            onSelect(GiftCardLocatorTab.values()[page])
        }
    }
}
