/*
 * Passes the error of a failed refresh load of the paged reviews to a caller-supplied handler.
 */
package com.renneno.ecommerce.ui.modules.product.card.reviews

import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.reviews.ReviewUiModel

internal suspend fun LazyPagingItems<ReviewUiModel>.collectPagingErrors(
    onError: (Throwable) -> Unit,
) {
    if (loadState.refresh is LoadState.Error) {
        onError((loadState.refresh as LoadState.Error).error)
    }
}
