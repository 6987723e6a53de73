/*
 * Reloads the wishlist by delegating to loadWishlist.
 */
package com.renneno.ecommerce.ui.modules.wishlist

private suspend fun WishlistViewModel.observeWishlistUpdate(isUpdated: Boolean) {
    loadWishlist()
}
