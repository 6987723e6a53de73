package app.ecommerce.ui2

import app.navigation.ProductStoreUiModel

/** The stores screen's state (written from its view model, loader and screen); stores stays null until a first list is set. */
data class ProductStoresUiState(
    val isLoading: Boolean,
    val isGuest: Boolean,
    val isLocationGranted: Boolean,
    val isLocationEnabled: Boolean,
    val isAnyStoreFounded: Boolean,
    val isFilterOnlyAvailable: Boolean,
    val isFavStoresMode: Boolean,
    val stores: List<ProductStoreUiModel>?,
    val isOutOfStock: Boolean = false,
    val isSearching: Boolean = false,
)
