/*
 * Fills a lazy grid with the wishlist: one single-column cell per item, then, when a title is
 * given, a product listing footer. It is built with all state and callbacks up front and then
 * applied to a LazyGridScope. Item cells send their events to onEvent, and the footer's product
 * and add-to-cart taps also reach onEvent, wrapped by ActionMapper selectors 2 and 3.
 */
package app.wishlist

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import app.state.AccountEventsCalendarState
import com.renneno.ecommerce.ui.common.composables.footerProductList

@Suppress("LongParameterList")
internal class WishlistGridBuilder(
    private val items: List<WishlistItemUiModel>,
    private val titleRes: Int?,
    private val onListingAction: (Any?) -> Unit,
    private val onListingItemAction: (Any?, Any?) -> Unit,
    private val footerState: AccountEventsCalendarState,
    private val selectedItemIds: Set<Int>,
    private val isSelectionMode: Boolean,
    private val onEvent: (Any?) -> Any?,
) : (LazyGridScope) -> Unit {

    override fun invoke(scope: LazyGridScope) {
        // Keys come from wishListItem.id, so ids must be unique within items, because Compose lazy
        // grids reject duplicate keys; stable keys also keep each cell's state attached to its
        // item when the list changes.
        scope.items(
            items = items,
            key = { it.wishListItem.id },
            span = { GridItemSpan(1) },
        ) { item ->
            ListingProductItem(
                uiModel = item,
                selectedItemIds = selectedItemIds,
                isSelectionMode = isSelectionMode,
                onEvent = onEvent,
            )
        }
        // The product listing below the wishlist is shown only when it has a title.
        if (titleRes != null) {
            scope.footerProductList(
                ActionMapper(2, onEvent),
                onListingAction,
                onListingItemAction,
                ActionMapper(3, onEvent),
                titleRes,
                footerState,
                true,
                { value: Any? -> onEvent(value) },
            )
        }
    }
}
