/*
 * A function object that forwards a wishlist toggle for a product, possibly null, to the view
 * model. It passes the caller's onToggled through unchanged as the callback.
 */
package com.renneno.ecommerce.ui.modules.account.rma.history

import com.renneno.ecommerce.data.api.models.Product

internal class RmaHistoryScreenWishlistToggle(
    private val viewModel: RmaHistoryViewModel,
) : (Product?, () -> Unit) -> Unit {
    override fun invoke(
        product: Product?,
        onToggled: () -> Unit,
    ) {
        viewModel.toggleWishlist(
            product = product,
            callback = onToggled,
        )
    }
}
