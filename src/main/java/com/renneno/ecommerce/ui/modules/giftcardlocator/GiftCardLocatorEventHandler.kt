/*
 * Routes each GiftCardLocatorEvent to view model state changes. Most branches copy the current UI
 * state through mutableState.update, using allStores (the full store list) and visibleStores (the
 * city names) without changing either. Picking a city also sends the filtered stores on events.
 * Refresh and closing search go to publishStores or retry instead.
 */
package com.renneno.ecommerce.ui.modules.giftcardlocator

import kotlinx.coroutines.flow.update
import app.ui.screens2.CityClicked
import app.ui.screens2.ClearFilters
import app.ui.screens2.GiftCardLocatorEvent
import app.ui.screens2.RefreshRequested
import app.ui.screens2.SearchClosed
import app.ui.screens2.SearchOpened
import app.ui.screens2.SearchQueryChanged
import app.ui.screens2.StoreMarkerClicked
import app.ui.screens2.TabChanged

internal fun GiftCardLocatorViewModel.onEvent(event: GiftCardLocatorEvent) {
    when (event) {
        // A refresh while a search or city filter is active goes to publishStores, and retry is
        // used only when neither is active.
        RefreshRequested -> if (state.value.isSearchMode || state.value.isFilteredByCity) {
            publishStores()
        } else {
            retry()
        }
        is SearchQueryChanged -> {
            val query = event.query
            // Matches the start of city names, ignoring case: "ber" against Berlin, Bern and
            // Hamburg keeps Berlin and Bern, and a blank query restores the whole list.
            val cities = if (query.isBlank()) visibleStores else {
                visibleStores.filter { it.startsWith(query, ignoreCase = true) }
            }
            mutableState.update { it.copy(citySearchQuery = query, cities = cities) }
        }
        SearchOpened -> mutableState.update { it.copy(isSearchMode = true) }
        SearchClosed -> publishStores()
        is CityClicked -> {
            val city = event.city
            // The city match ignores case, so "paris" selects stores whose city is "Paris"; the
            // result is both put in state and sent on events.
            val stores = allStores.filter { it.city.equals(city, ignoreCase = true) }
            mutableState.update {
                it.copy(
                    isSearchMode = false,
                    citySearchQuery = city,
                    stores = stores,
                    isFilteredByCity = true,
                )
            }
            events.trySend(stores)
        }
        is TabChanged -> mutableState.update { it.copy(selectedTab = event.tab) }
        is StoreMarkerClicked -> mutableState.update { it.copy(selectedStore = event.store) }
        // Resets the query, city list, store list and selected store to their unfiltered values.
        ClearFilters -> mutableState.update {
            it.copy(
                selectedStore = null,
                citySearchQuery = "",
                cities = visibleStores,
                stores = allStores,
                isFilteredByCity = false,
            )
        }
    }
}
