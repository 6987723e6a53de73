/*
 * Adapts the view model's wishlist toggle to a two-argument function type; a null product returns
 * without calling it.
 */
package com.renneno.ecommerce.ui.modules.product.card

import com.renneno.ecommerce.data.api.models.Product

// Forwards wishlist toggles to the view model.
internal class ProductWishlistHandler(
    private val viewModel: ProductCardViewModel
) : (Product?, () -> Unit) -> Unit {
    override fun invoke(p1: Product?, p2: () -> Unit) {
        viewModel.toggleWishlist(p1 ?: return, p2)
    }
}
