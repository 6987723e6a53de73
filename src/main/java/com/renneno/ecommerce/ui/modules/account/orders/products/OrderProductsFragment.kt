/*
 * Hosts OrderProductsScreen with a view model obtained through viewModels(), so it is scoped to
 * this fragment.
 */
package com.renneno.ecommerce.ui.modules.account.orders.products

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import order.OrderProductsFragmentBase

class OrderProductsFragment : OrderProductsFragmentBase() {

    override val viewModel: OrderProductsViewModel by viewModels()

    @Composable
    override fun handleNavigation() {
        OrderProductsScreen(viewModel)
    }
}
