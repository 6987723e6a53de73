/*
 * Holds one immutable snapshot of the store map screen: loading flags, the city search query and
 * mode, nullable city and store lists, and the selected store with whether its details are shown.
 */
package app.storemap

import app.navigation.ProductStoreUiModel

data class StoresMapUiState(
    val isLoading: Boolean,
    val isCitiesLoading: Boolean,
    val isFilterOnlyAvailable: Boolean,
    val citySearchQuery: String,
    val isSearchMode: Boolean,
    val cities: List<String>?,
    val stores: List<ProductStoreUiModel>?,
    val selectedStore: ProductStoreUiModel?,
    val isSelectedStoreDetailsVisible: Boolean
)
