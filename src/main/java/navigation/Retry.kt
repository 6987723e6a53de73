package navigation

import order.navigation.OrderListEvent

/** The order list's retry after a failed load (declared nowhere; written from OrderListEventHandler). */
data object Retry : OrderListEvent
