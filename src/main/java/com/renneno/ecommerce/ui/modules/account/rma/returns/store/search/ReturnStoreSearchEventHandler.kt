/*
 * Turns each returns UI event into a change on the view model. Most events rewrite fields of the
 * mutable state through atomic update calls. Store confirmation instead sends the selected store
 * on the event channel and then calls retry.
 */
package com.renneno.ecommerce.ui.modules.account.rma.returns.store.search

import kotlinx.coroutines.flow.update
import app.returns2.ReturnsUiEvent
import returns.RetryClicked
import returns.SearchActivated
import returns.SearchCancelled
import app.returns2.SearchQueryChanged
import returns.SearchQueryCleared
import app.returns2.StoreClicked
import returns.StoreConfirmed

internal class ReturnStoreSearchEventHandler(
    private val viewModel: ReturnStoreSearchViewModel,
) : (ReturnsUiEvent) -> Unit {

    override fun invoke(event: ReturnsUiEvent) {
        val viewModel = viewModel
        val state = viewModel.mutableState

        with(viewModel) {
            when (event) {
                RetryClicked -> {
                    retry()
                }

                StoreConfirmed -> {
                    // Does nothing when no store has been selected. trySend does not suspend, so
                    // the store is offered without blocking the caller.
                    uiState.value.selectedStore?.let { returnStore ->
                        eventChannel.trySend(returnStore)
                        retry()
                    }
                }

                SearchActivated -> {
                    state.update { it.copy(isSearchMode = true) }
                }

                SearchCancelled -> {
                    // Leaving search mode also empties the query, so the next activation starts
                    // blank.
                    state.update { it.copy(isSearchMode = false, searchQuery = "") }
                }

                SearchQueryCleared -> {
                    state.update { it.copy(searchQuery = "") }
                }

                is SearchQueryChanged -> {
                    // Stores the query exactly as typed, with no trimming here.
                    state.update { it.copy(searchQuery = event.query) }
                }

                is StoreClicked -> {
                    state.update { it.copy(selectedStore = event.store) }
                }
            }
        }
    }
}
