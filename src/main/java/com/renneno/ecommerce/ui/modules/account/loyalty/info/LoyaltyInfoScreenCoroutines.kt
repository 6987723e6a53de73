/*
 * Suspend helpers that the loyalty info screen calls from coroutines to scroll content into view
 * and to animate its pager.
 */
package com.renneno.ecommerce.ui.modules.account.loyalty.info

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.delay

suspend fun BringIntoViewRequester.bringLoyaltyContentIntoView() {
    bringIntoView()
}

suspend fun BringIntoViewRequester.bringFaqItemIntoView() {
    // Waits 150 ms before scrolling the item into view.
    delay(150)

    bringIntoView()
}

@OptIn(ExperimentalFoundationApi::class)
suspend fun PagerState.animatePagerToTab(tab: LoyaltyInfoTab) =
    animateScrollToPage(LoyaltyInfoTab.entries.indexOf(tab))
