/*
 * Removes a store from favorites, reloads the favorite list into brileMexList and
 * uiState.favStores, then records the store as selectedStore and signals actionChannel.
 */
package com.renneno.ecommerce.ui.modules.account.personalization.brilemex

import brilemex.BrileMexViewModel
import com.renneno.ecommerce.data.api.models.RenneNoStore
import kotlinx.coroutines.flow.update
import app.util.toStoreUiModel

internal suspend fun BrileMexViewModel.onFavClicked(store: RenneNoStore) {
    try {
        brileMexRepository.removeFavoriteStore(store)
        brileMexList = brileMexRepository.getStores(favoriteOnly = true)
        uiState.update {
            it.copy(favStores = (brileMexList ?: emptyList()).map(RenneNoStore::toStoreUiModel))
        }
        // Set only after the removal and reload succeed; if either throws, selectedStore and the
        // signal are skipped.
        selectedStore = store
        // trySend does not suspend; if the channel cannot take the element, the signal is dropped.
        actionChannel.trySend(Unit)
    } catch (e: Exception) {
        handleCoroutineException(e)
    } finally {
        uiState.update {
            it.copy(
                isLoading = false
            )
        }
    }
}
