/*
 * Fetches the customer once and publishes a header plus the subscription's loyalty orders as list
 * items, keeping loading true during the fetch.
 */
package com.renneno.ecommerce.ui.modules.loyaltyprogram.subscription.paymenthistory

import extensions.await
import loyaltyitems.LoyaltyHeaderItem
import loyaltyitems.LoyaltyOrderItem

suspend fun LoyaltyPaymentHistoryViewModel.loadData() {
    loading.value = true
    runCatching {
        customerRepository.getCustomer().await()
    }.onFailure {
        // On failure, items keep their previous value.
        handleError(it)
    }.onSuccess { customer ->
        items.value = buildList {
            // The header is added even when the subscription or its orders are null, so a success
            // always yields at least one item.
            add(LoyaltyHeaderItem)
            // Orders with an empty number are skipped
            customer.subscription?.loyaltyOrders?.filterNot { it.incrementId?.isEmpty() == true }
                ?.forEach { order ->
                    add(LoyaltyOrderItem(order))
                }
        }
    }
    // Reset after both outcomes, because runCatching catches the failure instead of throwing it.
    loading.value = false
}
