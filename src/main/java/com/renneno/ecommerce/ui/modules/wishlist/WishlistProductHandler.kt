/*
 * Answers whether a product is wishlisted by delegating straight to the view model.
 */
package com.renneno.ecommerce.ui.modules.wishlist

import com.renneno.ecommerce.data.api.models.Product

internal class WishlistProductHandler(private val viewModel: WishlistViewModel) :
    Function1<Product, Boolean> {
    override fun invoke(product: Product): Boolean = viewModel.isWishlisted(product)
}
