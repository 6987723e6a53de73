/*
 * Dialog that renders ShippingOverview against the CartOverviewViewModel held by the checkout
 * navigation graph, so the state it changes outlives this dialog.
 */
package com.renneno.ecommerce.ui.modules.cart.overview.delivery

import androidx.compose.runtime.Composable
import androidx.navigation.navGraphViewModels
import app.cart3.CartOverviewDeliveryDialogBase
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.cart.overview.CartOverviewViewModel
import pl.com.renneno.ecommerce.R
import app.cart2.SetDeliveryMethod
import app.ui5.ShippingOverview

class CartOverviewDeliveryDialog : CartOverviewDeliveryDialogBase() {

    // Scoped to the navigation graph rather than to this dialog
    private val viewModel by navGraphViewModels<CartOverviewViewModel>(R.id.cart_checkout_nav_graph) {
        defaultViewModelProviderFactory
    }

    override fun getBaseViewModel(): BaseViewModel = viewModel

    @Composable
    override fun renderContent() {
        // The picked value is sent to the view model as a SetDeliveryMethod event first, and only
        // then does the dialog close.
        ShippingOverview(viewModel) { viewModel.onEvent(SetDeliveryMethod(it)); dismiss() }
    }
}
