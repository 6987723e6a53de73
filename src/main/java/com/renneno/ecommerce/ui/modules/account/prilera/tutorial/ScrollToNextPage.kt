/*
 * Advances the pager one page, or signals finish from the last page.
 */
package com.renneno.ecommerce.ui.modules.account.prilera.tutorial

import androidx.compose.foundation.pager.PagerState
import prilera.FinishEvent
import prilera.ScreenEvent

internal suspend fun PagerState.scrollToNextPage(onFinished: (ScreenEvent) -> Unit) {
    val nextPage = currentPage + 1
    // Page 2 of 3 yields nextPage 3, which fails this check.
    if (nextPage < pageCount) {
        scrollToPage(nextPage)
    } else {
        onFinished(FinishEvent)
    }
}
