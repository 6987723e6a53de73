/*
 * Turns each store map UI event into an update of the view model's uiState. It rebuilds the shown
 * store list from the view model's stores whenever the availability filter changes, a city is
 * picked or the search is cleared. Only some events hide the details sheet, and none of them
 * clears selectedStore.
 */
package com.renneno.ecommerce.ui.modules.product.card.stores.map

import kotlinx.coroutines.flow.update
import app.navigation.toProductStoreUiModel
import app.storemap.CityClicked
import storemap.ClearSearchClicked
import storemap.CloseDetailsClicked
import app.storemap.FilterOnlyAvailableChanged
import storemap.RetryClicked
import storemap.SearchClicked
import app.storemap.SearchQueryChanged
import app.storemap.StoreMapEvent
import app.storemap.StoreMarkerClicked
import storemap.filterAvailableStores

/**
 * Handles various UI events from the store map screen. This handler manages user interactions with
 * the map such as retry actions, store availability filtering, and store selection.
 */
internal class StoreMapEventHandler(
    private val viewModel: ProductStoresMapViewModel,
) : Function1<StoreMapEvent, Unit> {

    override fun invoke(event: StoreMapEvent) {
        viewModel.apply {
            // Read once, before any update. Branches that keep one filter unchanged take it from
            // this snapshot.
            val currentState = uiStateHolder.value

            when (event) {
                RetryClicked -> {
                    retry()
                }

                is FilterOnlyAvailableChanged -> {
                    // Uses the new checkbox value with the current city query. The details sheet
                    // is hidden along with the list change. mapNotNull drops any store whose UI
                    // model conversion gives null.
                    val availableStores = filterAvailableStores(
                        query = currentState.citySearchQuery,
                        stores = stores,
                        filterOnlyAvailable = event.isChecked,
                    ).mapNotNull { it.toProductStoreUiModel() }
                    uiState.update {
                        it.copy(
                            isFilterOnlyAvailable = event.isChecked,
                            isSelectedStoreDetailsVisible = false,
                            stores = availableStores,
                        )
                    }
                }

                is SearchQueryChanged -> {
                    // Only stores the typed text. The list is not refiltered until a city is
                    // picked or the search is cleared.
                    uiState.update { it.copy(citySearchQuery = event.query) }
                }

                is CityClicked -> {
                    // The picked city becomes the query. Search mode ends and the sheet is hidden
                    // in the same update.
                    val filteredStores = filterAvailableStores(
                        query = event.city,
                        stores = stores,
                        filterOnlyAvailable = currentState.isFilterOnlyAvailable,
                    ).mapNotNull { it.toProductStoreUiModel() }
                    uiState.update {
                        it.copy(
                            citySearchQuery = event.city,
                            isSearchMode = false,
                            isSelectedStoreDetailsVisible = false,
                            stores = filteredStores,
                        )
                    }
                    // Runs after the state update and gets the same filtered list that is now
                    // shown.
                    launchAvailabilityFitEffect(filteredStores)
                }

                SearchClicked -> {
                    uiState.update { it.copy(isSearchMode = true) }
                }

                ClearSearchClicked -> {
                    // Rebuilds the list with the query reset to empty and the current availability
                    // flag kept.
                    val allStores =
                        filterAvailableStores(
                            query = "",
                            stores = stores,
                            filterOnlyAvailable = currentState.isFilterOnlyAvailable,
                        ).mapNotNull { it.toProductStoreUiModel() }

                    // Unlike the other list changes, this one leaves isSelectedStoreDetailsVisible
                    // as it was.
                    uiState.update {
                        it.copy(
                            citySearchQuery = "",
                            isSearchMode = false,
                            stores = allStores,
                        )
                    }
                }

                is StoreMarkerClicked -> {
                    // Records the store and shows the sheet. The store list and search state stay
                    // untouched.
                    uiState.update {
                        it.copy(
                            selectedStore = event.store,
                            isSelectedStoreDetailsVisible = true,
                        )
                    }
                }

                // Hides the sheet but keeps selectedStore, so the last selection remains in state.
                CloseDetailsClicked -> {
                    uiState.update {
                        it.copy(
                            isSelectedStoreDetailsVisible = false,
                        )
                    }
                }
            }
        }
    }
}
