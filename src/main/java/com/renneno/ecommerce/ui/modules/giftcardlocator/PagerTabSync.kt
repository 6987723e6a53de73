/*
 * Scrolls the pager, with animation, to the selected tab's page, and does nothing if that page is
 * already showing.
 */
package com.renneno.ecommerce.ui.modules.giftcardlocator

import androidx.compose.foundation.pager.PagerState
import app.ui.screens2.GiftCardLocatorUiState

internal suspend fun syncPagerToTab(
    pagerState: PagerState,
    state: GiftCardLocatorUiState,
) {
    if (pagerState.currentPage != state.selectedTab.ordinal) {
        pagerState.animateScrollToPage(state.selectedTab.ordinal)
    }
}
