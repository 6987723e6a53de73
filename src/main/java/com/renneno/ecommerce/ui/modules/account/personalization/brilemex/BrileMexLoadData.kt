/*
 * Fetches only the favorite stores, keeps them in brileMexList and publishes them as favStores in
 * uiState; failures go to handleCoroutineException.
 */
package com.renneno.ecommerce.ui.modules.account.personalization.brilemex

import brilemex.BrileMexViewModel
import com.renneno.ecommerce.data.api.models.RenneNoStore
import kotlinx.coroutines.flow.update
import app.util.toStoreUiModel

internal suspend fun BrileMexViewModel.loadData() {
    try {
        brileMexList = brileMexRepository.getStores(favoriteOnly = true)
        uiState.update {
            // A null result from getStores gives an empty favStores list instead of an error.
            it.copy(favStores = (brileMexList ?: emptyList()).map(RenneNoStore::toStoreUiModel))
        }
    } catch (e: Exception) {
        handleCoroutineException(e)
    } finally {
        // Runs after success or failure, so isLoading ends false.
        uiState.update {
            it.copy(
                isLoading = false
            )
        }
    }
}
