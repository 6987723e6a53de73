/*
 * Keeps a searchable list of favourite showrooms. loadData fetches them through the repository
 * into allItems and items, and a debounced query flow filters allItems by name into items. Each
 * item calls onFavoriteClick, which adds or removes that showroom, reloads the whole list,
 * reapplies the current query and, on success, fires addedEvent or removedEvent.
 */
package com.renneno.ecommerce.ui.modules.favshowroom.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.renneno.ecommerce.data.api.models.FavShowroom
import com.renneno.ecommerce.ui.base.BaseRxViewModel
import common.SingleLiveEvent
import com.renneno.ecommerce.ui.modules.favshowroom.FavShowroomItem
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import com.renneno.ecommerce.data.repositories.FavShowroomRepository

class FavShowroomSearchViewModel(
    private val favShowroomRepository: FavShowroomRepository
) : BaseRxViewModel() {

    val items = MutableLiveData<List<FavShowroomItem>>()
    override val isLoading = MutableLiveData<Boolean>()

    /**
     * Holds the showroom from the last successful removal; a failed removal leaves it unchanged.
     */
    var lastRemovedShowroom: FavShowroom? = null

    val isSearchVisible = MutableLiveData(false)
    /**
     * Unfiltered list from the last reload; every filter starts from it, so successive queries
     * never narrow an already filtered list.
     */
    var allItems = emptyList<FavShowroomItem>()
    val addedEvent = SingleLiveEvent<Unit>()
    val removedEvent = SingleLiveEvent<Unit>()

    fun toggleSearch() {
        // Resetting a non-empty query makes the flow emit "", which after the debounce shows all
        // of allItems, since every name contains the empty string.
        searchQuery.value = ""
        isSearchVisible.value = (isSearchVisible.value != true)
    }

    /**
     * Must stay above the init block that reads it, because property initialisers and init blocks
     * run in source order.
     */
    private val searchQuery = MutableLiveData("")

    fun loadData() {
        execute("loadData", true) {

            // show loader
            isLoading.value = true

            // load items
            allItems = loadAndGetItems()
            items.value = allItems

            // hide loader
            isLoading.value = false
        }
    }

    /**
     * Repeated equal queries are dropped, and a query is applied only after 300 ms without change,
     * so quickly typing "ab" filters once, for "ab".
     */
    init {
        // Debouncing search query
        searchQuery.asFlow()
            .distinctUntilChanged()
            .debounce(300)
            .map { filterItems(allItems, it) }
            .onEach { items.value = it }
            .launchIn(viewModelScope)
    }

    companion object {
        /**
         * Case-insensitive substring match; a null name becomes "" and matches only an empty
         * query.
         */
        private fun filterItems(
            items: List<FavShowroomItem>,
            query: String
        ): List<FavShowroomItem> = items.filter { it.showroom.name.orEmpty().contains(query, true) }
    }

    /**
     * A failed fetch goes to handleError and yields an empty list, so callers see success with no
     * items.
     */
    private suspend fun loadAndGetItems(): List<FavShowroomItem> = kotlin
        .runCatching { favShowroomRepository.getFavShowrooms() }
        .onFailure { handleError(it) }
        .getOrDefault(emptyList())
        .map {
            FavShowroomItem(
                it,
                it.favourite == true,
                ::onFavoriteClick
            )
        }

    private fun onFavoriteClick(
        showroom: FavShowroom
    ) {
        // A null favourite counts as not favourite, so the click adds it.
        if (showroom.favourite == true) {
            execute(
                tag = "removeFromFavorite",
                withLoader = true
            ) {
                // show loader
                isLoading.value = true

                // If removal throws, the reload is skipped and the state stays as it was.
                kotlin.runCatching {
                    favShowroomRepository.removeFavShowroom(showroom)
                    loadAndGetItems()
                }.onFailure {
                    handleError(it)
                }.onSuccess {
                    // remember the removed showroom
                    lastRemovedShowroom = showroom

                    allItems = it
                    // Reapplies the current query at once, bypassing the debounce.
                    items.value =
                        filterItems(
                            allItems,
                            searchQuery.value.orEmpty()
                        )

                    removedEvent.value = Unit
                }

                // hide loader
                isLoading.value = false
            }
        } else {
            execute(
                tag = "addToFavorite",
                withLoader = true
            ) {
                // show loader
                isLoading.value = true

                kotlin.runCatching {
                    favShowroomRepository.addFavShowroom(showroom)
                    loadAndGetItems()
                }.onFailure {
                    handleError(it)
                }.onSuccess {
                    allItems = it
                    items.value = filterItems(
                        allItems,
                        searchQuery.value.orEmpty()
                    )

                    addedEvent.value = Unit
                }

                // hide loader
                isLoading.value = false
            }
        }
    }
}
