/*
 * No-argument callback that reloads the model's wish list and then runs the supplied callback.
 */
package com.renneno.ecommerce.ui.modules.wishlist

class ToggleProductOnWishListHandler(
    private val model: WishListViewModel,
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        model.loadWishList()
        callback()
    }
}
