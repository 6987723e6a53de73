/*
 * Searches showrooms and favorite stores for the query in parallel, maps both results to UI models
 * and writes them into state in one update, raising the loading flag around the work.
 */
package com.renneno.ecommerce.ui.modules.account.rma.returns.store.search

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import app.util.toStoreUiModel

internal suspend fun ReturnStoreSearchViewModel.handleSearchQuery(query: String) {
    mutableState.update { it.copy(isLoading = true) }
    try {
        // A failure in either request cancels the other and reaches the catch, so state never gets
        // just one of the two lists.
        coroutineScope {
            val stores = async {
                storeRepository.fetchShowrooms(phrase = query).map { it.toStoreUiModel() }
            }

            val favoriteStores = async {
                favoriteStoresRepository.getStores(query, favoriteOnly = true)
                    .map { it.toStoreUiModel() }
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
        mutableState.update { it.copy(isLoading = false) }
    }
}
