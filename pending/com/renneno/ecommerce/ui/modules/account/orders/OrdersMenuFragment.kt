package com.renneno.ecommerce.ui.modules.account.orders

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.orders.BaseOrdersFragment
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

class OrdersMenuFragment : BaseOrdersFragment() {
    /**
     * The fragment-scoped view model is also returned by provideViewModel, so both refer to the
     * same instance.
     */
    private val viewModel: OrdersMenuViewModel by viewModels()

    @Composable
    override fun Content() {
        OrdersMenuScreen(
            viewModel = viewModel,
        )
    }

    override fun provideViewModel(): BaseViewModel = viewModel
}
