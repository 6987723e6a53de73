/*
 * Creates an in-store return for the current return data and emits an event carrying the new
 * return id. Failures, including an empty item list, are logged and their message is sent to the
 * error channel.
 */
package com.renneno.ecommerce.ui.modules.account.rma.store

import kotlinx.coroutines.flow.update
import rmastore.RmaStoreEvent
import rmastore.RmaStoreViewModel

internal suspend fun RmaStoreViewModel.onConfirmClicked(email: String?) {
    runCatching {
        // Throwing here routes an empty or missing item list into the same onFailure path as a
        // failed repository call.
        if (rmaDataSource.rmaData.items.isNullOrEmpty()) {
            throw IllegalArgumentException("RMA items cannot be null or empty")
        } else {
            // A missing selected store id is sent as an empty store name.
            val response = rmaRepository.createInStoreRma(
                orderId = rmaDataSource.rmaData.orderId,
                storeName = rmaDataSource.rmaData.selectedStoreId.orEmpty(),
                items = rmaDataSource.rmaData.items,
            )
            analytics.logRmaSuccess(rmaDataSource.rmaData)
            sendEvent(RmaStoreEvent.RmaCreated(response.id))
        }
    }.onFailure {
        it.logError()
        errorChannel.send(it.message)
    }
    // This runs after either outcome, so the loading indicator is cleared on success and on error.
    state.update { it.copy(isLoading = false)
    }
}
