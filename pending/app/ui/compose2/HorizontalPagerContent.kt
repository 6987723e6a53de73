/*
 * Supplies the page content for a HorizontalPager, with variant choosing between two screens.
 * Variant 0 shows one of two RMA history lists; any other value shows the gift card locator's list
 * or map tab. The untyped fields first and second are cast to the types that variant needs, and
 * onSelect is handed to the page composables as the sink for their events.
 */
package app.ui.compose2

import actions.ActionCallback
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.compose2.RmaHistoryItemUiModel
import com.renneno.ecommerce.ui.modules.account.rma.history.RmaPageTabs
import com.renneno.ecommerce.ui.modules.giftcardlocator.GiftCardLocatorTab
import com.renneno.ecommerce.ui.modules.giftcardlocator.GiftCardStoresMap
import com.renneno.ecommerce.ui.modules.giftcardlocator.StoresList
import app.ui.screens2.GiftCardLocatorUiState
import maps.StoresMapState
import orders.ForwardingCallback

/**
 * Renders the pages of a HorizontalPager
 */
class HorizontalPagerContent(private val first: Any, private val second: Any, private val onSelect: (Any?) -> Unit, private val variant: Int) :
    @Composable PagerScope.(Int) -> Unit {

    /**
     * The list casts are unchecked, so a list with the wrong element type passes here and fails
     * only when an element is read.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(scope: PagerScope, page: Int) {
        if (variant == 0) {
            // Page 0 shows first and every other page index shows second, so a pager with more
            // than two pages repeats the second list.
            RmaPageTabs(if (page == 0) first as List<RmaHistoryItemUiModel> else second as List<RmaHistoryItemUiModel>, onSelect)
        } else {
            val state = first as GiftCardLocatorUiState
            val mapState = second as StoresMapState

            // The page index is used as a position in the tab enum, so a page number past its last
            // entry throws.
            when (GiftCardLocatorTab.entries[page]) {
                GiftCardLocatorTab.LIST -> {
                    StoresList(state.stores)
                }

                GiftCardLocatorTab.MAP -> {
                    val stores = state.stores
                    // Keying remember on onSelect keeps the same wrapper objects across
                    // recompositions and rebuilds them only when a new onSelect arrives.
                    val onStoreCallback = remember(onSelect) { ForwardingCallback(21, onSelect) }
                    val onActionCallback = remember(onSelect) { ActionCallback(26, onSelect) }
                    GiftCardStoresMap(
                        mapState,
                        stores,
                        onStoreCallback,
                        onActionCallback,
                        Modifier.fillMaxSize()
                    )
                }
            }
        }
    }
}
