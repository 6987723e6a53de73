package com.renneno.ecommerce.ui.modules.account.orders.products

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import screens.BaseFragment

/**
 * Hosts the order products Compose screen and supplies its view model.
 */
class OrderProductsFragment : BaseFragment() {

    override val viewModel: OrderProductsViewModel by viewModels()

    @Composable
    override fun Content() {
        OrderProductsScreen(viewModel)
    }
}
