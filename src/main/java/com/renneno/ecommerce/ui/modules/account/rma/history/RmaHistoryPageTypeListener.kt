/*
 * Wraps a page-type callback so that picking a type first notifies the caller, then launches a
 * pager scroll to that page.
 */
package com.renneno.ecommerce.ui.modules.account.rma.history

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RmaHistoryPageTypeListener(
    private val scope: CoroutineScope,
    private val onTypeSelected: (RmaHistoryPageType) -> Unit,
    private val pagerState: PagerState,
) : Function1<RmaHistoryPageType, Unit> {

    override fun invoke(type: RmaHistoryPageType) = onTypeSelected(type).also {
        // The scroll is launched, so invoke returns before the pager finishes moving.
        scope.launch { scrollToRmaHistoryPage(pagerState, type) }
    }
}
