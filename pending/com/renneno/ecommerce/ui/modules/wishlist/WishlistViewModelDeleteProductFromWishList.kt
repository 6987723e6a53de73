package com.renneno.ecommerce.ui.modules.wishlist

import com.renneno.ecommerce.data.api.models.WishListItem
import coroutines.awaitCallback
import kotlinx.coroutines.flow.update

/**
 * On success loading is left on, because the reload clears it.
 */
private suspend fun WishlistViewModel.deleteProductFromWishList(
    wishListItem: WishListItem,
) {
    filterState.update {
        it.copy(
            isLoading = true
        )
    }
    try {
        productRepo.deleteFromWishList(wishListItem = wishListItem).awaitCallback()
        loadWishlist()
    } catch (ex: Exception) {
        // A failed delete leaves the list unchanged and clears loading here.
        handleCoroutineException(ex)
        filterState.update {
            it.copy(
                isLoading = false
            )
        }
    }
}
