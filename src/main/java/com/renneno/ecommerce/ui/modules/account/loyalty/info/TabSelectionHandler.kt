/*
 * Tab-click callback that first reports the selected tab, then animates the pager to the page
 * whose index is the tab's ordinal, so the tab order must match the page order.
 */
package com.renneno.ecommerce.ui.modules.account.loyalty.info

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TabSelectionHandler(
    private val scope: CoroutineScope,
    private val onTabSelected: (LoyaltyInfoTab) -> Unit,
    private val pagerState: PagerState,
) : (LoyaltyInfoTab) -> Unit {
    override fun invoke(tab: LoyaltyInfoTab) {
        onTabSelected(tab)
        scope.launch {
            pagerState.animateScrollToPage(tab.ordinal)
        }
    }
}
