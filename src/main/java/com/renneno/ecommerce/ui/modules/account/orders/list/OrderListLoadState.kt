/*
 * Turns a paging refresh failure into a PaginationError event; append and prepend errors, and
 * non-error states, send no event.
 */
package com.renneno.ecommerce.ui.modules.account.orders.list

import kotlinx.coroutines.CoroutineScope
import androidx.paging.LoadState.Error as LoadError
import androidx.paging.compose.LazyPagingItems
import order.navigation.OrderListEvent
import order.navigation.PaginationError

fun CoroutineScope.handleLoadState(
    state: LazyPagingItems<*>,
    onEvent: (OrderListEvent) -> Unit,
) {
    (state.loadState.refresh as? LoadError)
        ?.let {
            onEvent(PaginationError(it.error))
        }
}
