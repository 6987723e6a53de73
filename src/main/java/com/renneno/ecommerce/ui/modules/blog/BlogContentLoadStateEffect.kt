/*
 * Reports a failed refresh of a paged list to the caller by watching the list's load state from a
 * Compose effect.
 */
package com.renneno.ecommerce.ui.modules.blog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

@Composable
internal fun BlogContentLoadStateEffect(
    items: LazyPagingItems<*>,
    onError: (Throwable) -> Unit,
) {
    // Keyed on loadState, so the check runs again only when the load state changes.
    LaunchedEffect(items.loadState) {
        if (items.loadState.refresh is LoadState.Error) {
            // Only refresh errors are reported, while append and prepend errors pass silently.
            onError((items.loadState.refresh as LoadState.Error).error)
        }
    }
}
