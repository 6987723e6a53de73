package com.renneno.ecommerce.ui.common.viewholders

import androidx.compose.foundation.pager.PagerState as c_2

/**
 * Reports the page value taken from the pager state.
 */
private fun discoverMorePageChanged(
    pagerState: c_2,
    onPageChanged: (index: Int) -> Unit
) {
    onPageChanged(pagerState.currentPage)
}
