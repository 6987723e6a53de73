/*
 * Handles one search query: sets isLoading, runs the concurrent search update, then clears
 * isLoading; SearchStateUpdater catches its own failures, so clearing follows.
 */
package com.renneno.ecommerce.ui.modules.account.rma.store.search

import kotlinx.coroutines.flow.update

internal class SearchQueryCollector(
    private val viewModel: RmaStoreSearchViewModel,
) {
    suspend operator fun invoke(query: String) {
        val stateFlow = viewModel.stateFlow
        
        stateFlow.update { it.copy(isLoading = true) }
        SearchStateUpdater(viewModel, query).invoke()
        stateFlow.update { it.copy(isLoading = false) }
    }
}
