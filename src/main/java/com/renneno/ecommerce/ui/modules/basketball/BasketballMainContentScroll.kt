/*
 * Scrolls the given list back to its first item when invoked from a coroutine.
 */
package com.renneno.ecommerce.ui.modules.basketball

import androidx.compose.foundation.lazy.LazyListState

internal class BasketballMainContentScroll(private val listState: LazyListState) {
    suspend operator fun invoke() {
        listState.scrollToItem(index = 0)
    }
}
