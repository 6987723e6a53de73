package com.renneno.ecommerce.ui.modules.account.orders.list

import kotlinx.coroutines.CoroutineScope
import loadstate.LoadError
import navigation.OrderListEvent
import order.navigation.PaginationError
import pagingitems.AccountEventsCalendarState

fun CoroutineScope.handleLoadState(
    state: AccountEventsCalendarState,
    onEvent: (OrderListEvent) -> Unit,
) {
    (state.pagingState.loadState as? LoadError)
        ?.let {
            // Only an error load state emits an event; loading or complete states do nothing. The
            // CoroutineScope receiver is not used.
            onEvent(PaginationError(it.error))
        }
}
