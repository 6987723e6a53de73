/*
 * Refreshes the wishlist button, marking it selected when the bound product is in the wishlist,
 * and enables it.
 */
package com.renneno.ecommerce.ui.common.viewholders

import g7.WishlistItem
import y6.ProductsListItemBinding

class ProductsListWishlistAction(
    private val binding: ProductsListItemBinding,
    private val wishlist: WishlistItem
) : () -> Unit {
    override fun invoke() {
        with(binding.wishlistButton) {
            isSelected = wishlist.isInWishlist(binding.product)
            isEnabled = true
        }
    }
}
