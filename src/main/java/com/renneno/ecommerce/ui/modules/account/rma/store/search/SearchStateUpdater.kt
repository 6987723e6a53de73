/*
 * Searches showrooms and favourite stores for the query concurrently and writes both lists in a
 * single state update; an error from either loader goes to handleError and returns as a failed
 * Result.
 */
package com.renneno.ecommerce.ui.modules.account.rma.store.search

import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.flow.update

internal class SearchStateUpdater(
    private val viewModel: RmaStoreSearchViewModel,
    private val query: String,
) {
    suspend operator fun invoke(): Result<Unit> = supervisorScope {
        try {
            val searchStoresDeferred = async { 
                SearchStoresLoader(viewModel, query).invoke() 
            }
            val searchFavoritesDeferred = async { 
                SearchFavoriteStoresLoader(viewModel, query).invoke() 
            }
            val stateFlow = viewModel.stateFlow
            
            // The awaits sit inside update's lambda; if it reruns after a concurrent state change,
            // the finished deferreds return at once.
            stateFlow.update {
                it.copy(
                    stores = searchStoresDeferred.await(),
                    favoriteStores = searchFavoritesDeferred.await(),
                )
            }
            Result.success(Unit)
        } catch (e: Throwable) {
            viewModel.handleError(e)
            Result.failure(e)
        }
    }
}
