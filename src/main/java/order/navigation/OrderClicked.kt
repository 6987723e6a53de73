/*
 * An OrderListEvent that carries only an order's increment id.
 */
package order.navigation

data class OrderClicked(val incrementId: String) : OrderListEvent
