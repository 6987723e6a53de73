/*
 * Holds the state of the favorite-showroom list screen. It loads favorites from the repository,
 * wraps each one in an item that carries a removal callback, and publishes them through LiveData.
 * Adding or removing calls the repository and then reloads the whole list, which replaces items on
 * success. A removal also stores the removed showroom and fires a one-shot event.
 */
package com.renneno.ecommerce.ui.modules.favshowroom.list

import common.SingleLiveEvent
import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.data.api.models.FavShowroom
import com.renneno.ecommerce.ui.base.BaseRxViewModel
import com.renneno.ecommerce.ui.modules.favshowroom.FavShowroomItem
import com.renneno.ecommerce.data.repositories.FavShowroomRepository

class FavShowroomListViewModel(
    private val favShowroomRepository: FavShowroomRepository,
) : BaseRxViewModel() {

    val items = MutableLiveData<List<FavShowroomItem>?>()
    override val isLoading = MutableLiveData<Boolean>()
    val removedEvent = SingleLiveEvent<Unit>()
    /**
     * Set only after a successful removal and never cleared here, so it holds the most recent one.
     */
    var lastRemovedShowroom: FavShowroom? = null

    fun loadData() {
        runRequest("loadData", true) {
            isLoading.value = true
            items.value = loadAndGetItems()
            isLoading.value = false
        }
    }

    // Only showrooms still marked as favorite are listed; on failure the error is reported and the list is empty.
    private suspend fun loadAndGetItems(): List<FavShowroomItem> =
        runCatching { favShowroomRepository.getFavShowrooms().filter { it.favourite == true } }
            .getOrElse {
                handleError(it)
                listOf()
            }
            .map { showroom -> FavShowroomItem(showroom, ::removeFromFavorite) }

    /**
     * Reached through the callback that each item receives in loadAndGetItems.
     */
    private fun removeFromFavorite(showroom: FavShowroom) {
        runRequest("removeFromFavorite", true) {
            isLoading.value = true
            runCatching {
                favShowroomRepository.removeFavShowroom(showroom)
                // A failed reload is handled inside loadAndGetItems and returns an empty list, so
                // only a failing removal reaches onFailure.
                loadAndGetItems()
            }.onFailure { handleError(it) }
                .onSuccess { list ->
                    lastRemovedShowroom = showroom
                    items.value = list
                    removedEvent.value = Unit
                }
            // runCatching keeps the exception inside it, so this line runs after both failure and
            // success.
            isLoading.value = false
        }
    }

    fun addToFavorite(showroom: FavShowroom) {
        runRequest("addToFavorite", true) {
            isLoading.value = true
            runCatching {
                favShowroomRepository.addFavShowroom(showroom)
                loadAndGetItems()
            }.onFailure { handleError(it) }
                .onSuccess { list -> items.value = list }
            isLoading.value = false
        }
    }
}
