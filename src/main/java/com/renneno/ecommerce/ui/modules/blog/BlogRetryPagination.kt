/*
 * Wraps a paged list's retry function as a no-argument callback bound to that list.
 */
package com.renneno.ecommerce.ui.modules.blog

import androidx.paging.compose.LazyPagingItems

internal fun LazyPagingItems<*>.retryAction(): () -> Unit = this::retry
