/*
 * Toggles a store's favourite status through the repository, then reloads the items and publishes
 * them to searchResults. Each branch runs in a named launched task, raises loadingState around the
 * work, sends any failure to handleError, and on success signals removedFromFavorite or
 * addedToFavorite.
 */
package com.renneno.ecommerce.ui.modules.account.favshowroom.search

import com.renneno.ecommerce.data.api.models.RenneNoStore as RennenoStore

// Removes the store from favourites when it already is one, adds it otherwise.
internal class ToggleFavoriteReference(
    private val viewModel: FavShowroomSearchViewModel,
) : (RennenoStore) -> Unit {

    override fun invoke(store: RennenoStore) {
        // A null favourite takes the add branch, like false.
        if (store.favourite == true) {
            viewModel.launchTask("removeFromFavorite", showProgress = true) {
                viewModel.loadingState.value = true
                // A failure in the repository call or the reload skips onSuccess, which leaves
                // searchResults unchanged.
                runCatching {
                    viewModel.repository.removeFavoriteStore(store)
                    viewModel.loadAndGetItems()
                }.onFailure {
                    viewModel.handleError(it)
                }.onSuccess {
                    viewModel.removedStore = store
                    viewModel.searchResults.value = it
                    viewModel.removedFromFavorite.value = Unit
                }
                // Runs after either outcome, since runCatching catches failures instead of
                // rethrowing them.
                viewModel.loadingState.value = false
            }
        } else {
            viewModel.launchTask("addToFavorite", showProgress = true) {
                viewModel.loadingState.value = true
                runCatching {
                    viewModel.repository.updateFavoriteStore(store, null)
                    viewModel.loadAndGetItems()
                }.onFailure {
                    viewModel.handleError(it)
                }.onSuccess {
                    viewModel.searchResults.value = it
                    viewModel.addedToFavorite.value = Unit
                }
                viewModel.loadingState.value = false
            }
        }
    }
}
