/*
 * Immutable snapshot of the wishlist screen; copy() with changed fields yields the next state, and
 * isSelectionEnabled defaults to false.
 */
package app.wishlist

import com.renneno.ecommerce.ui.modules.wishlist.WishlistFilter

data class WishlistUiState(
    val isLoading: Boolean,
    val isWishlistEmpty: Boolean,
    val items: List<WishlistItemUiModel>,
    val selectedItemIds: Set<Int>,
    val selectedFilter: WishlistFilter,
    val isFiltersVisible: Boolean,
    val shouldPlayAnimation: Boolean,
    val listingTitleRes: Int?,
    val isSelectionEnabled: Boolean = false,
)
