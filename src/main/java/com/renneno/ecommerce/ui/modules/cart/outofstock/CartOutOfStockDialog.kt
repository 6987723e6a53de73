/*
 * Shows the cart's out-of-stock screen in a dialog-styled fragment that uses CartViewModel.
 * onCreateView applies setupDialogView to the view built by the base class, and renderContent
 * draws CartOutOfStockScreen with dismiss as its close action.
 */
package com.renneno.ecommerce.ui.modules.cart.outofstock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import com.renneno.ecommerce.ui.modules.cart.CartViewModel
import common.setupDialogView
import app.ui.dispatch.InjectableFragment

class CartOutOfStockDialog : InjectableFragment() {

    override val viewModel: CartViewModel by viewModelHiltLazy()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return super.onCreateView(inflater, container, savedInstanceState).apply {
            setupDialogView()
        }
    }

    /**
     * This override does not call super, so nothing the base class would do at this step runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    }

    @Composable
    override fun renderContent() {

        CartOutOfStockScreen(viewModel, ::dismiss)
    }
}
