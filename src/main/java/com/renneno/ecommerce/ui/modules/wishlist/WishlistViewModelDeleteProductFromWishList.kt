/*
 * Removes one wishlist entry, then reloads the list; on failure the error is handled and the
 * loading flag cleared here, since loadData is never reached.
 */
package com.renneno.ecommerce.ui.modules.wishlist

import com.renneno.ecommerce.data.api.models.WishListItem
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.flow.update

internal suspend fun WishlistViewModel.deleteProductFromWishList(
    wishListItem: WishListItem,
) {
    filterState.update {
        it.copy(
            isLoading = true
        )
    }
    try {
        productRepository.removeFromWishList(wishListItem).await()
        loadData()
    } catch (ex: Exception) {
        handleCoroutineException(ex)
        filterState.update {
            it.copy(
                isLoading = false
            )
        }
    }
}
