/*
 * Turns one offline order into a list of zero or one UI item. When mapping succeeds, it records
 * the item's incrementId in pendingOrderIds.
 */
package com.renneno.ecommerce.ui.modules.account.orders.list

import com.renneno.ecommerce.data.api.models.Order
import order.navigation.OrderItemUiModel

internal fun OrderListViewModel.offlineOrderItems(order: Order): List<OrderItemUiModel> {
    return mapToUiModel(
        order, true,
        emptyList(),
    )?.also {
        pendingOrderIds.add(it.incrementId)
    }?.let { listOf(it) } ?: emptyList()
}
