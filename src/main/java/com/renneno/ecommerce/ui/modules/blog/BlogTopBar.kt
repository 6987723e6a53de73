/*
 * Draws the blog screen's centred title bar, which shows only the blog title and ignores its event
 * callback. It also reports the paging list's first-page or next-page load failures through a
 * callback.
 */
package com.renneno.ecommerce.ui.modules.blog

import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.blog.ui.BlogEvent
import pl.com.renneno.ecommerce.R
import theme.AppTextStyles

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun BlogTopBar(@Suppress("UNUSED_PARAMETER") onEvent: (BlogEvent) -> Unit) {
    CenterAlignedTopAppBar(title = { Text(stringResource(R.string.blog_title), style = AppTextStyles.title16) })
}

/** Hands a failed load of the posts (the first page or a next one) to onError. */
internal fun collectPaginationErrors(items: LazyPagingItems<*>, onError: (Throwable) -> Unit) {
    val states = items.loadState
    // Refresh and append can both be in error at once, so onError may run twice in one call.
    // Prepend is not checked. Nothing remembers what was already reported, so each call made with
    // the same error state reports it again.
    listOf(states.refresh, states.append).filterIsInstance<LoadState.Error>().forEach { onError(it.error) }
}
