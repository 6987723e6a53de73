/*
 * Gift card locator event that carries the store whose map marker was clicked.
 */
package app.ui.screens2

import com.renneno.ecommerce.data.api.models.RenneNoStore

data class StoreMarkerClicked(val store: RenneNoStore) : GiftCardLocatorEvent
