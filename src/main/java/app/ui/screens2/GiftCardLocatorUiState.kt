/*
 * Snapshot of the gift card locator screen: loading and search flags, the city query, the stores
 * and cities shown, the selected tab and store (null when none), and whether a city filter
 * applies.
 */
package app.ui.screens2

import com.renneno.ecommerce.data.api.models.RenneNoStore
import com.renneno.ecommerce.ui.modules.giftcardlocator.GiftCardLocatorTab

data class GiftCardLocatorUiState(
    val isLoading: Boolean,
    val isSearchMode: Boolean,
    val citySearchQuery: String,
    val stores: List<RenneNoStore>,
    val cities: List<String>,
    val selectedTab: GiftCardLocatorTab,
    val selectedStore: RenneNoStore?,
    val isFilteredByCity: Boolean
)
