/*
 * Holds the order list screen's loading flag, its nullable online orders and the selected page.
 */
package order.navigation

import com.renneno.ecommerce.ui.modules.account.orders.list.OrderListPageType

data class OrderListUiState(
    val isLoading: Boolean,
    val onlineOrders: List<OrderItemUiModel>?,
    val currentPage: OrderListPageType,
)
