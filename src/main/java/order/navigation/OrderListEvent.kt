package order.navigation

/** An event of the order list screen (OrderClicked, PageClicked, RepaymentClicked ...), handled by OrderListEventHandler. */
interface OrderListEvent
