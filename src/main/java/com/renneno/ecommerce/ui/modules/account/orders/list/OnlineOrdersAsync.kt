/*
 * Fetches online orders by awaiting the Rx call. A response without an orders entry throws an
 * error.
 */
package com.renneno.ecommerce.ui.modules.account.orders.list

import com.renneno.ecommerce.data.api.models.Order
import kotlinx.coroutines.rx3.await
import app.cart5.ResponseMapper

internal suspend fun OrderListViewModel.loadOnlineOrders(): List<Order> {
    return accountRepository.service.getOrdersV2().map { requireNotNull(it.data?.get("orders")) }.await()
}
