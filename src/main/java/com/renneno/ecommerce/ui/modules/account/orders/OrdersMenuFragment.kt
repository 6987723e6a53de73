package com.renneno.ecommerce.ui.modules.account.orders

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.orders.OrdersMenuFragmentBase

class OrdersMenuFragment : OrdersMenuFragmentBase() {
    /**
     * The fragment-scoped view model is also the one ComposeFragment observes, so both refer to the
     * same instance.
     */
    override val viewModel: OrdersMenuViewModel by viewModels()

    @Composable
    override fun handleNavigation() {
        OrdersMenuScreen(
            viewModel = viewModel,
        )
    }
}
