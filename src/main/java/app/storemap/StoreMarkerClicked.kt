/*
 * Store map event that carries one store's ProductStoreUiModel.
 */
package app.storemap

import app.navigation.ProductStoreUiModel

data class StoreMarkerClicked(val store: ProductStoreUiModel) : StoreMapEvent
