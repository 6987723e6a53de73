/*
 * Asks the favourite store repository for favourite-only stores and maps each to a
 * RennenoStoreUiModel; repository errors propagate to the caller.
 */
package com.renneno.ecommerce.ui.modules.account.rma.store.search

import com.renneno.ecommerce.ui.modules.account.rma.store.RennenoStoreUiModel
import mappers.toUiModel

internal class LoadFavoriteStoresLoader(
    private val viewModel: RmaStoreSearchViewModel,
) {
    suspend operator fun invoke(): List<RennenoStoreUiModel> {
        return viewModel.favoriteStoreRepository.getStores(favoriteOnly = true).map { it.toUiModel() }
    }
}
