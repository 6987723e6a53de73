/*
 * Wraps the view model's wishlist toggle as a function of a product and an error callback, which
 * is passed on as callback.
 */
package com.renneno.ecommerce.ui.modules.account.orders.list

import com.renneno.ecommerce.data.api.models.Product

class ToggleWishlistReference(private val viewModel: OrderListViewModel) :
    (Product, () -> Unit) -> Unit {
    override fun invoke(product: Product, onError: () -> Unit) = viewModel.toggleWishlist(
        product = product,
        callback = onError,
    )
}
