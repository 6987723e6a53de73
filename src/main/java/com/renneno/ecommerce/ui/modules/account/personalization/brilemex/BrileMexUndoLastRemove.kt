/*
 * Passes the store to updateFavoriteStore with null as its second argument, reloads the favorite
 * list into brileMexList and uiState.favStores, then signals eventChannel.
 */
package com.renneno.ecommerce.ui.modules.account.personalization.brilemex

import brilemex.BrileMexViewModel
import com.renneno.ecommerce.data.api.models.RenneNoStore
import kotlinx.coroutines.flow.update
import app.util.toStoreUiModel

internal suspend fun BrileMexViewModel.undoLastRemove(store: RenneNoStore) {
    try {
        brileMexRepository.updateFavoriteStore(store, null)
        brileMexList = brileMexRepository.getStores(favoriteOnly = true)
        uiState.update {
            it.copy(favStores = (brileMexList ?: emptyList()).map(RenneNoStore::toStoreUiModel))
        }
        // Reached only when the update and reload succeed; an exception skips it and goes to
        // handleCoroutineException.
        eventChannel.trySend(Unit)
    } catch (e: Exception) {
        handleCoroutineException(e)
    } finally {
        // isLoading is cleared here even after an exception.
        uiState.update {
            it.copy(
                isLoading = false
            )
        }
    }
}
