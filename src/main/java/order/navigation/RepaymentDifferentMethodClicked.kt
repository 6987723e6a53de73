/*
 * An OrderListEvent that carries only an order's increment id.
 */
package order.navigation

data class RepaymentDifferentMethodClicked(val incrementId: String) : OrderListEvent
