/*
 * Scrolls the pager at once to the index of the page type among RmaHistoryPageType entries, so
 * pages must follow the enum's order.
 */
package com.renneno.ecommerce.ui.modules.account.rma.history

import androidx.compose.foundation.pager.PagerState

internal suspend fun scrollToRmaHistoryPage(
    pagerState: PagerState,
    pageType: RmaHistoryPageType,
) {
    pagerState.scrollToPage(
        RmaHistoryPageType.entries.indexOf(pageType),
    )
}
