/*
 * Loads stores and favourites, then clears isLoading; the Result is discarded, so a reported
 * failure clears it too.
 */
package com.renneno.ecommerce.ui.modules.account.rma.store.search

import kotlinx.coroutines.flow.update

internal class LoadDataBlock(
    private val viewModel: RmaStoreSearchViewModel,
) {
    suspend operator fun invoke() {
        LoadDataUpdater(viewModel).invoke()
        viewModel.stateFlow.update { it.copy(isLoading = false) }
    }
}
