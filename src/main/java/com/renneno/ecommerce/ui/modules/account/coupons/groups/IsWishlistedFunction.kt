/*
 * Exposes the view model's wishlist check as a function value for a possibly null product.
 */
package com.renneno.ecommerce.ui.modules.account.coupons.groups

import com.renneno.ecommerce.data.api.models.Product

internal class IsWishlistedFunction(
    private val viewModel: CouponGroupsViewModel,
) : (Product?) -> Boolean {
    override fun invoke(product: Product?): Boolean = viewModel.isWishlisted(product)
}
