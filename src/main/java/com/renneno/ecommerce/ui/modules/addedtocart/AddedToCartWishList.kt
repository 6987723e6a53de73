package com.renneno.ecommerce.ui.modules.addedtocart

import com.renneno.ecommerce.data.api.models.Product

/** Puts a carousel product on the wishlist (`AddedToCartScreenKtAddedToCartScreen11`; declared nowhere); one on it stays. */
internal fun AddedToCartViewModel.addToWishList(product: Product) {
    if (!isOnWishList(product)) toggleWishlist(product) {}
}
