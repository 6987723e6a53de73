/*
 * Maps each search screen event to either a state update or a navigation action on the view model.
 */
package com.renneno.ecommerce.ui.modules.account.rma.store.search

import kotlinx.coroutines.flow.update
import rmastoresearch.RmaStoreSearchEvent

fun RmaStoreSearchViewModel.handleEvent(event: RmaStoreSearchEvent) {
    when (event) {
        RmaStoreSearchEvent.BackClicked -> closeScreen()

        is RmaStoreSearchEvent.StoreClicked -> {
            state.update { it.copy(selectedStore = event.store) }
        }

        // Confirming with no selected store does nothing and leaves the screen open.
        RmaStoreSearchEvent.StoreConfirmed -> {
            uiState.value.selectedStore?.let {
                // trySend does not suspend, and its result is ignored, so a send the channel
                // refuses is dropped.
                selectedStore.trySend(it)
                closeScreen()
            }
        }

        is RmaStoreSearchEvent.QueryChanged -> state.update { it.copy(query = event.query) }

        RmaStoreSearchEvent.ShowLoading -> state.update { it.copy(isLoading = true) }

        RmaStoreSearchEvent.ClearQuery -> state.update { it.copy(query = "") }

        // Unlike ClearQuery, this also turns off loading.
        RmaStoreSearchEvent.ClearError -> state.update { it.copy(query = "", isLoading = false) }
    }
}
