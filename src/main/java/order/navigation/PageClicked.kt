/*
 * An OrderListEvent that carries the chosen order-list page type.
 */
package order.navigation

import com.renneno.ecommerce.ui.modules.account.orders.list.OrderListPageType

data class PageClicked(
    val page: OrderListPageType
) : OrderListEvent
