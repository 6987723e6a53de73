/*
 * Rebuilds the wishlist screen state: it fetches the wishlist, stores its UI models in products
 * and sets the filter and title flags. The finally block clears the loading flag on success and
 * failure alike.
 */
package com.renneno.ecommerce.ui.modules.wishlist

import coroutines.await
import kotlinx.coroutines.flow.update
import pl.com.renneno.ecommerce.R

private suspend fun WishlistViewModel.loadData() {
    filterState.update {
        it.copy(isLoading = true)
    }
    try {
        val shouldDisplayFilters = !tempValueRepo.isFilterDisabled
        val wishList = productRepo.observeWishList().await()
        val isWishListEmpty = wishList.items.isEmpty()
        val uiModels = buildWishlistItems(wishListItems = wishList.items)
        products = uiModels
        // Filters show only when promoted and regular items are mixed; 3 promoted and 0 regular
        // items hide them.
        val showFilter =
            uiModels.isNotEmpty() && uiModels.any { it.prices.isPromoted } && uiModels.any { !it.prices.isPromoted }
        val listingTitleRes =
            if (isWishListEmpty) R.string.product_recently_viewed_title else R.string.product_category_bestseller
        // Each reload resets the selected filter to ALL.
        filterState.update {
            it.copy(
                isWishlistEmpty = isWishListEmpty,
                items = uiModels,
                selectedFilter = WishlistFilter.ALL,
                isFiltersVisible = showFilter,
                isFilterAvailable = uiModels.isNotEmpty() && shouldDisplayFilters,
                listingTitleRes = listingTitleRes
            )
        }
    } catch (ex: Exception) {
        handleCoroutineException(ex)
    } finally {
        filterState.update {
            it.copy(isLoading = false)
        }
    }
}
