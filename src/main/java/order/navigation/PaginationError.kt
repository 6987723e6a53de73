/*
 * An OrderListEvent that wraps the Throwable from a failed page load.
 */
package order.navigation

data class PaginationError(val error: Throwable) : OrderListEvent
