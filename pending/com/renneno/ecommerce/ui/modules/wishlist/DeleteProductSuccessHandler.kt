/*
 * Delete-product success callback: it replaces the model's wish list with the returned container,
 * with the items copied into a new ArrayList.
 */
package com.renneno.ecommerce.ui.modules.wishlist

import com.renneno.ecommerce.data.api.models.WishListContainer

class DeleteProductSuccessHandler(
    private val model: WishListViewModel
) : (WishListContainer) -> Unit {
    override fun invoke(it: WishListContainer) {
        model.wishList.value = it.copy(items = ArrayList(it.items))
    }
}
