/*
 * Loads the order list screen by starting four independent requests in parallel and storing their
 * results on the view model. It then maps the online orders to UI items and publishes them into
 * the page state.
 */
package com.renneno.ecommerce.ui.modules.account.orders.list

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import order.navigation.OrderItemUiModel

/**
 * Inside coroutineScope, any failed request cancels the other three and rethrows the error to the
 * caller.
 */
internal suspend fun OrderListViewModel.loadDataContent() = coroutineScope {
    val userVotesAsync = async { loadUserVotes() }
    val onlineOrdersAsync = async { loadOnlineOrders() }
    val cardCodeAsync = async { loadCardCode() }
    val personalizationSkuAsync = async { loadPersonalizationSku() }

    orders = onlineOrdersAsync.await()

    offlineOrders = userVotesAsync.await()

    selectedOrderId = personalizationSkuAsync.await()

    val cardCode = cardCodeAsync.await()

    val onlineOrderItems: ArrayList<OrderItemUiModel> = ArrayList()
    // An order is dropped when mapToUiModel returns null for it.
    orders.orEmpty().forEach { order ->
        mapToUiModel(
            order, false,
            offlineOrders ?: emptyList()
        )?.let { onlineOrderItems.add(it) }
    }
    orderIdFlow.value = cardCode
    pageState.update { it.copy(onlineOrders = onlineOrderItems) }
}
