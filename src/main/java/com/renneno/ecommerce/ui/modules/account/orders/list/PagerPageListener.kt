/*
 * Reports the selected order-list page to the caller, then animates the pager to that page's enum
 * index.
 */
package com.renneno.ecommerce.ui.modules.account.orders.list

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PagerPageListener(
    private val scope: CoroutineScope,
    private val onPageSelected: (OrderListPageType) -> Unit,
    private val pagerState: PagerState,
) : (OrderListPageType) -> Unit {
    override fun invoke(page: OrderListPageType) {
        onPageSelected(page)
        scope.launch {
            // The index is the entry's position in the enum, so pager pages must follow the
            // declaration order of OrderListPageType.
            pagerState.animateScrollToPage(
                OrderListPageType.entries.indexOf(
                    page,
                ),
            )
        }
    }
}
