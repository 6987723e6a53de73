/*
 * Turns each wishlist UI event into a view model call or a filter-state change. The current
 * selection and empty flag are read through filterStateFlow, and every state change is written
 * through filterState with update, which applies each change atomically. Deletions run in
 * coroutines the view model starts under a job key, while tracking and add-to-cart are called
 * directly.
 */
package com.renneno.ecommerce.ui.modules.wishlist

import app.analytics4.CarouselBundleMetadata
import app.wishlist.DeleteSelectedEvent
import app.wishlist.FilterSelected
import app.wishlist.ItemAddToCartClicked
import app.wishlist.ItemCheckboxToggled
import app.wishlist.ItemClicked
import app.wishlist.ItemDeleteClicked
import app.wishlist.ListingAddToCartClicked
import app.wishlist.ListingProductClicked
import app.wishlist.NavigateBackEvent
import app.wishlist.RecentlyViewedClickEvent
import app.wishlist.ShowConfirmationEvent
import com.renneno.ecommerce.ui.modules.wishlist.WishlistEvent
import kotlinx.coroutines.flow.update

internal class WishlistEventHandler(private val viewModel: WishlistViewModel) :
    Function1<WishlistEvent, Unit> {
    override fun invoke(event: WishlistEvent) {
        val filterStateFlow = viewModel.filterStateFlow
        val filterStateFlowInternal = viewModel.filterState

        @Suppress("IMPLICIT_CAST_TO_ANY")
        when (event) {
            is NavigateBackEvent -> viewModel.navigateBack()
            is DeleteSelectedEvent -> {
                // Pressing delete with nothing selected does nothing; the selected IDs are matched
                // against the full product list, so IDs not found there are dropped.
                val selectedIds = filterStateFlow.value.selectedItemIds
                if (selectedIds.isNotEmpty()) {
                    val selectedItems =
                        viewModel.products.map { it.wishListItem }.filter { it.id in selectedIds }
                    viewModel.launchInViewModelScope(
                        jobKey = "delete_selected",
                        onlyOneAtTime = false
                    ) {
                        viewModel.deleteSelectedItems(selectedItems)
                    }
                }
            }

            is ItemClicked -> {
                viewModel.trackProductAdded(event.item.product)
            }

            is ItemCheckboxToggled -> {
                val id = event.item.id
                // Toggles membership: the first tap adds the item ID to the selection and a second
                // tap on the same item removes it.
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
                // The job key carries the item ID, so deletes of different items get distinct
                // keys.
                viewModel.launchInViewModelScope(
                    jobKey = "delete_from_wishlist_${item.id}",
                    onlyOneAtTime = false
                ) {
                    viewModel.deleteProductFromWishList(item)
                }
            }

            is ItemAddToCartClicked -> {
                viewModel.addProductToCart(event.item.product, event.item)
            }

            is ShowConfirmationEvent -> {
                // Opens the delete confirmation and leaves selection mode, but the selected IDs
                // are kept.
                viewModel.deleteConfirmation.value = true
                filterStateFlowInternal.update { it.copy(isSelectionEnabled = false) }
            }

            is ListingProductClicked -> viewModel.trackProductAdded(event.product)
            is ListingAddToCartClicked -> viewModel.addProductToCart(event.product, wishListItem = null)
            // Recently viewed clicks are only reported while the wishlist is empty
            is RecentlyViewedClickEvent -> if (filterStateFlow.value.isWishlistEmpty) {
                viewModel.analytics.logCarouselClick(
                    CarouselBundleMetadata(
                        bundleId = "recently_viewed",
                        bundleType = "recently_viewed",
                        bundleName = "recently_viewed",
                        placementType = "Karta produktu",
                        placementName = "Lista \u017cycze\u0144"
                    )
                )
            }

            is FilterSelected -> {
                val filter = event.filter
                // Each filter starts from the full product list, so switching filters never
                // narrows an earlier result; with five products of which two are available,
                // AVAILABLE shows two and NOT_AVAILABLE three.
                val items = when (filter) {
                    WishlistFilter.ALL -> viewModel.products
                    WishlistFilter.AVAILABLE -> viewModel.products.filter { it.prices.isAvailable }
                    WishlistFilter.NOT_AVAILABLE -> viewModel.products.filterNot { it.prices.isAvailable }
                }
                // The visible items and the chosen filter are written in one update, so they never
                // disagree.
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
