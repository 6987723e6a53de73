/*
 * Holds the favorite-showroom list state: the item list, a loading flag and a removal event the
 * screen observes. Each action runs through executeTask, sets loading, calls the repository and
 * then reloads the favorites, so a successful change replaces the list with a fresh repository
 * read. Items carry callbacks back into removeFromFavorite and openStore. A successful removal
 * records the store in selectedStore before firing event, and the undo path later passes that
 * store to addToFavorite.
 */
package com.renneno.ecommerce.ui.modules.account.favshowroom.list

import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.data.api.models.RenneNoStore as RennenoStore
import com.renneno.ecommerce.data.repositories.FavoriteStoresRepository as FavShowroomRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import common.SingleLiveEvent as ObservableEventLiveData
import navigation.StoreDirections

@HiltViewModel
class FavShowroomListViewModel @Inject constructor(
  private val repository: FavShowroomRepository
) : BaseViewModel() {

  val items = MutableLiveData<List<FavShowroomItem>>()

  val loading = MutableLiveData<Boolean>()

  val event = ObservableEventLiveData<Unit>()

  // Store removed last, so that the removal can be undone
  var selectedStore: RennenoStore? = null

  fun loadData() {
    executeTask("loadData", true) {
      loading.value = true

      try {
        val items = loadAndGetItems()
        this.items.value = items;
      } finally {
        loading.value = false
      }
    }
  }

  fun addToFavorite(store: RennenoStore) {
    executeTask("addToFavorite", true) {
      loading.value = true

      val result = runCatching {
        repository.updateFavoriteStore(store, null)
        loadAndGetItems()
      }

      // A failure here may come from the repository update or from the reload; in either case
      // items keeps its previous value.
      if (result.isFailure) handleError(result.exceptionOrNull()!!)

      if (result.isSuccess) {
        items.value = result.getOrThrow()
      }

      loading.value = false
    }
  }

  fun removeFromFavorite(store: RennenoStore) {
    executeTask("removeFromFavorite", true) {
      loading.value = true

      val result = runCatching {
        repository.removeFavoriteStore(store)
        loadAndGetItems()
      }

      // The store is not recorded on failure, so a later undo still refers to the store removed
      // last.
      if (result.isFailure) handleError(result.exceptionOrNull()!!)

      if (result.isSuccess) {
        // Set before event fires, so the observer that reads selectedStore sees this store.
        selectedStore = store;
        items.value = result.getOrThrow()

        event.value = Unit
      }

      loading.value = false
    }
  }

  // Each item gets callbacks for removing the store and opening it
  private suspend fun loadAndGetItems(): List<FavShowroomItem> =
    repository.getStores(favoriteOnly = true).map { store ->
      FavShowroomItem(store, ::removeFromFavorite, ::openStore)
    }

  private fun openStore(store: RennenoStore) {
    // Builds a navigation command from the store's wmsId, passed as a storeNumber argument string,
    // together with the store name.
    postCommand(StoreDirections.toStore("storeNumber=${store.wmsId}", store.name))
  }
}
