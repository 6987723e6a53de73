/*
 * Loads the unfiltered showroom list and the favorite stores concurrently, converts them to UI
 * models and stores both in state in a single update, with loading shown meanwhile and errors
 * passed to handleCoroutineException.
 */
package com.renneno.ecommerce.ui.modules.account.rma.returns.store.search

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import app.util.toStoreUiModel

internal suspend fun ReturnStoreSearchViewModel.loadData() {
    mutableState.update { it.copy(isLoading = true) }
    try {
        coroutineScope {
            val stores = async {
                storeRepository.fetchShowrooms().map { it.toStoreUiModel() }
            }

            val favoriteStores = async {
                favoriteStoresRepository.getStores().map { it.toStoreUiModel() }
            }

            val storeList = stores.await()
            val favoriteStoreList = favoriteStores.await()
            mutableState.update {
                it.copy(
                    stores = storeList,
                    favoriteStores = favoriteStoreList
                )
            }
        }
    } catch (exception: Exception) {
        handleCoroutineException(exception)
    } finally {
        // Placed in finally, so the loading flag is cleared whether the loads succeed, fail or are
        // cancelled.
        mutableState.update { it.copy(isLoading = false) }
    }
}
