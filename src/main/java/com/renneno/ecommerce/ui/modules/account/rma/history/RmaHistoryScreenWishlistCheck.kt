/*
 * A function object that reports whether a product, possibly null, is wishlisted, by asking the
 * view model.
 */
package com.renneno.ecommerce.ui.modules.account.rma.history

import com.renneno.ecommerce.data.api.models.Product

internal class RmaHistoryScreenWishlistCheck(
    private val viewModel: RmaHistoryViewModel,
) : (Product?) -> Boolean {
    override fun invoke(product: Product?) = viewModel.isWishlisted(product)
}
