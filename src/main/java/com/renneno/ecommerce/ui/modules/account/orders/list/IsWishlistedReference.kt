/*
 * Wraps the view model's wishlist check as a plain function from Product to Boolean.
 */
package com.renneno.ecommerce.ui.modules.account.orders.list

import com.renneno.ecommerce.data.api.models.Product

class IsWishlistedReference(private val viewModel: OrderListViewModel) : (Product) -> Boolean {
    override fun invoke(product: Product): Boolean = viewModel.isWishlisted(product)
}
