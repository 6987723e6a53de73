/*
 * Fetches showrooms and favourite stores concurrently, then writes both lists in one state update;
 * a failure in either surfaces at its await, goes to handleError and returns as a failed Result.
 */
package com.renneno.ecommerce.ui.modules.account.rma.store.search

import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.flow.update

internal class LoadDataUpdater(
    private val viewModel: RmaStoreSearchViewModel,
) {
    /**
     * supervisorScope stops one loader's failure from cancelling the scope, so its exception
     * reaches the catch through await.
     */
    suspend operator fun invoke(): Result<Unit> = supervisorScope {
        try {
            val storesDeferred = async { 
                LoadStoresLoader(viewModel).invoke() 
            }
            val favoritesDeferred = async { 
                LoadFavoriteStoresLoader(viewModel).invoke() 
            }
            val stateFlow = viewModel.stateFlow
            
            stateFlow.update {
                it.copy(
                    stores = storesDeferred.await(),
                    favoriteStores = favoritesDeferred.await(),
                )
            }
            Result.success(Unit)
        } catch (e: Throwable) {
            viewModel.handleError(e)
            Result.failure(e)
        }
    }
}
