/*
 * An OrderListEvent that carries only an order's increment id.
 */
package order.navigation

data class AddReviewClicked(val incrementId: String) : OrderListEvent
