package com.renneno.ecommerce.ui.modules.wishlist

import app.wishlist.FilterSelected
import app.wishlist.ItemAddToCartClicked
import app.wishlist.ItemCheckboxToggled
import app.wishlist.ItemClicked
import app.wishlist.ItemDeleteClicked
import app.wishlist.ListingAddToCartClicked
import app.wishlist.ListingProductClicked
import app.wishlist.WishlistEntryPoint as WishlistEvent
import kotlinx.coroutines.flow.update

/**
 * Dispatches each wishlist UI event to the view model, keeping selection and filter state in the
 * view model's filter state.
 */
internal class WishlistEventHandler(private val viewModel: WishlistViewModel) :
    Function1<WishlistEvent, Unit> {
    override fun invoke(event: WishlistEvent) {
        val filterStateFlow = viewModel.filterStateFlow
        val filterStateFlowInternal = viewModel.filterState

        @Suppress("IMPLICIT_CAST_TO_ANY")
        when (event) {
            is ItemClicked -> {
                viewModel.trackProductAdded(event.item.product)
            }

            is ItemCheckboxToggled -> {
                // Toggles membership: a selected id is removed, otherwise added, inside one atomic
                // update.
                val id = event.item.id
                filterStateFlowInternal.update {
                    if (it.selectedItemIds.contains(id)) {
                        it.copy(selectedItemIds = it.selectedItemIds - id)
                    } else {
                        it.copy(selectedItemIds = it.selectedItemIds + id)
                    }
                }
            }

            is ItemDeleteClicked -> {
                val item = event.item
                // The job key carries the item id, so deletes of different items get separate
                // keys.
                viewModel.launchInViewModelScope(
                    tag = "delete_from_wishlist_${item.id}",
                    allowInterrupt = false
                ) {
                    viewModel.deleteProductFromWishList(item)
                }
            }

            is ItemAddToCartClicked -> {
                viewModel.addProductToCart(event.item.product, event.item)
            }

            is ListingProductClicked -> viewModel.trackProductAdded(event.product)
            is ListingAddToCartClicked -> viewModel.addProductToCart(event.product, wishListItem = null)
            is FilterSelected -> {
                val filter = event.filter
                // Filtering is recomputed from the full product list each time, so switching
                // filters never narrows an already filtered list.
                val items = when (filter) {
                    WishlistFilter.ALL -> viewModel.products
                    WishlistFilter.AVAILABLE -> viewModel.products.filterNot { it.isSoldOut }
                    WishlistFilter.NOT_AVAILABLE -> viewModel.products.filter { it.isSoldOut }
                }
                filterStateFlowInternal.update {
                    it.copy(
                        items = items,
                        selectedFilter = filter
                    )
                }
            }
        }
    }
}
