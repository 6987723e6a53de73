/*
 * Passes the pager's current page index to the given page-change callback.
 */
package com.renneno.ecommerce.ui.common.viewholders

import androidx.compose.foundation.pager.PagerState

private fun discoverMorePageChanged(
    pagerState: PagerState,
    onPageChanged: (index: Int) -> Unit
) {
    onPageChanged(pagerState.currentPage)
}
