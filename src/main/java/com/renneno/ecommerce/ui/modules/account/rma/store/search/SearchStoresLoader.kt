/*
 * Fetches showrooms matching the query from the store repository and maps each to a
 * RennenoStoreUiModel; errors propagate to the caller.
 */
package com.renneno.ecommerce.ui.modules.account.rma.store.search

import com.renneno.ecommerce.ui.modules.account.rma.store.RennenoStoreUiModel
import mappers.toUiModel

internal class SearchStoresLoader(
    private val viewModel: RmaStoreSearchViewModel,
    private val query: String,
) {
    suspend operator fun invoke(): List<RennenoStoreUiModel> {
        return viewModel.storeRepository.fetchShowrooms(query).map { it.toUiModel() }
    }
}
