/*
 * Jumps the pager back one page instantly, without animation.
 */
package com.renneno.ecommerce.ui.modules.account.prilera.tutorial

import androidx.compose.foundation.pager.PagerState

internal suspend fun PagerState.scrollToPreviousPage() {
    scrollToPage(currentPage - 1)
}
