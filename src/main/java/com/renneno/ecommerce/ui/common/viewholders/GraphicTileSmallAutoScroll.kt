/*
 * Auto-advances a pager through a small graphic tile slider, waiting the current page's duration
 * before animating to the next page and looping back to the first.
 */
package com.renneno.ecommerce.ui.common.viewholders

import app.ui.GraphicTileSmallSliderUiModel
import androidx.compose.foundation.pager.PagerState
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

private suspend fun autoScroll(
    pageElements: GraphicTileSmallSliderUiModel,
    pagerState: PagerState
) {
    // Loops until the calling coroutine is cancelled.
    while (true) {
        // Pages without their own duration stay for five seconds
        val pageDelaySeconds = pageElements.elements[pagerState.currentPage].duration ?: 5
        delay(pageDelaySeconds.seconds)
        // Wraps around: with 3 elements, page 2 moves to (2 + 1) % 3 = 0.
        val nextPage = (pagerState.currentPage + 1) % pageElements.elements.size
        pagerState.animateScrollToPage(nextPage)
    }
}
