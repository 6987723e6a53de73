package com.renneno.ecommerce.ui.common.viewholders

import androidx.compose.foundation.pager.PagerState
import com.renneno.ecommerce.data.api.models.PageElement
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay

// Waits for the current element's duration (5 seconds by default), then moves to the next page, wrapping around.
internal suspend fun autoSlide(
    elements: List<PageElement>,
    pagerState: PagerState,
) {
    // Loops until the calling coroutine is cancelled.
    while (true) {
        // An element without a duration waits 5 seconds; with 3 elements and page 2, the next
        // target is (2 + 1) % 3 = 0.
        delay((elements[pagerState.currentPage].duration ?: 5).toDuration(DurationUnit.SECONDS))
        pagerState.animateScrollToPage((pagerState.currentPage + 1) % elements.size)
    }
}
