/*
 * Sends the offline order list to a flow collector as paged data. When a loyalty card code is
 * given, it pages through that card's offline orders 20 at a time, starting with a first load of
 * 20. When there is no code, it emits a single empty page.
 */
package com.renneno.ecommerce.ui.modules.account.orders.list

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.renneno.ecommerce.data.api.models.Order
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import com.renneno.ecommerce.data.paging.OfflineOrdersPagingSource

// Without a loyalty card there are no offline orders to page through
internal suspend fun OrderListViewModel.emitOfflineOrders(
    collector: FlowCollector<PagingData<Order>>,
    loyaltyCardCode: String?
) {
    val offlineOrdersFlow: Flow<PagingData<Order>> =
        if (loyaltyCardCode != null) Pager(
            config = PagingConfig(
                pageSize = 20,
                initialLoadSize = 20
            ),
            pagingSourceFactory = {
                OfflineOrdersPagingSource(loyaltyCardRepository, loyaltyCardCode)
            }
        ).flow
        else flowOf(PagingData.empty())
    // This suspends until the chosen flow finishes and forwards every page to the collector.
    collector.emitAll(offlineOrdersFlow)
}
