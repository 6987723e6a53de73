/*
 * Wraps the view model's wishlist toggle as a two-argument function, forwarding the possibly null
 * product and the notifier callback unchanged.
 */
package com.renneno.ecommerce.ui.modules.account.coupons.groups

import com.renneno.ecommerce.data.api.models.Product

internal class ToggleWishlistFunction(
    private val viewModel: CouponGroupsViewModel,
) : (Product?, () -> Unit) -> Unit {
    override fun invoke(product: Product?, showWishlistNotifier: () -> Unit) {
        viewModel.toggleWishlist(product, showWishlistNotifier)
    }
}
