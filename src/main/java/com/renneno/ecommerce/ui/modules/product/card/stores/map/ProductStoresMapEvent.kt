package com.renneno.ecommerce.ui.modules.product.card.stores.map

import app.navigation.ProductStoreUiModel

/** What the map screen sends (written from ProductStoresMapScreen); the view model hands each to StoreMapEventHandler. */
sealed interface ProductStoresMapEvent {
    /** A tap on the screen outside its controls. */
    object Retry : ProductStoresMapEvent
    data class SearchQueryChanged(val query: String) : ProductStoresMapEvent
    object NavigateBack : ProductStoresMapEvent
    object CancelSearch : ProductStoresMapEvent
    object InputFocus : ProductStoresMapEvent
    data class StoreClick(val store: ProductStoreUiModel) : ProductStoresMapEvent
    /** A tap on the map away from the markers; nothing handles it in this version. */
    object MapClick : ProductStoresMapEvent
    object CloseStoreDetails : ProductStoresMapEvent
    data class CityClick(val city: String) : ProductStoresMapEvent
}
