/*
 * Dialog that renders PaymentOverview against the checkout graph's CartOverviewViewModel and
 * dismisses itself when that composable calls back.
 */
package com.renneno.ecommerce.ui.modules.cart.overview.payment

import androidx.compose.runtime.Composable
import androidx.navigation.navGraphViewModels
import app.cart.hilt.CartPaymentHiltFragment
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.cart.overview.CartOverviewViewModel
import pl.com.renneno.ecommerce.R
import screens.PaymentOverview

class CartOverviewPaymentDialog : CartPaymentHiltFragment() {

    // Scoped to the navigation graph rather than to this dialog
    private val viewModel by navGraphViewModels<CartOverviewViewModel>(R.id.cart_checkout_nav_graph) {
        defaultViewModelProviderFactory
    }

    /**
     * Hands the base class the graph-scoped instance, the same one the delivery dialog gets for
     * this graph id and type.
     */
    override fun getBaseViewModel(): BaseViewModel = viewModel

    @Composable
    override fun renderContent() {
        PaymentOverview(viewModel) { dismiss() }
    }
}
