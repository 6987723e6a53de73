/*
 * Add-to-cart success callback: it stores the returned wish list, then emits an added-to-cart
 * event flagged as coming from the wish list.
 */
package com.renneno.ecommerce.ui.modules.wishlist

import com.renneno.ecommerce.data.api.models.WishListContainer
import xb.AddedToCartEvent

class AddProductToCartSuccessHandler(
    private val model: WishListViewModel
) : (WishListContainer) -> Unit {
    override fun invoke(it: WishListContainer) {
        // The items are copied into a new ArrayList, so the stored container does not share the
        // returned list.
        model.wishList.value = it.copy(items = ArrayList(it.items))
        model.events.value = AddedToCartEvent(isWishlist = true)
    }
}
