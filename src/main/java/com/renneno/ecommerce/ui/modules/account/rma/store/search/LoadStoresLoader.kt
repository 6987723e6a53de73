/*
 * Fetches showrooms from the store repository with no query and maps each to a
 * RennenoStoreUiModel; errors propagate to the caller.
 */
package com.renneno.ecommerce.ui.modules.account.rma.store.search

import com.renneno.ecommerce.ui.modules.account.rma.store.RennenoStoreUiModel
import mappers.toUiModel

internal class LoadStoresLoader(
    private val viewModel: RmaStoreSearchViewModel,
) {
    suspend operator fun invoke(): List<RennenoStoreUiModel> {
        return viewModel.storeRepository.fetchShowrooms().map { it.toUiModel() }
    }
}
