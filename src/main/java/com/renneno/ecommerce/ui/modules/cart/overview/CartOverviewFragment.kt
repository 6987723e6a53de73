/*
 * Hosts the cart overview screen in a fragment whose view model is shared across the checkout
 * navigation graph. Once the view exists, it subscribes to fragment results under six request
 * keys, and each result calls a matching view model method. This way changes made on other
 * screens, such as to addresses, invoice, bank, coupon or delivery point, reach the cart state
 * that CartOverviewScreen renders.
 */
package com.renneno.ecommerce.ui.modules.cart.overview

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.navigation.navGraphViewModels
import app.cart2.CartOverviewHiltFragment
import com.renneno.ecommerce.R
import app.util.FragmentResultBus

class CartOverviewFragment : CartOverviewHiltFragment() {

    /**
     * navGraphViewModels ties the view model to the cart_checkout_nav_graph back stack entry, so
     * other fragments in that graph get the same instance, and its state lasts while the graph
     * stays on the back stack.
     */
    override val viewModel by navGraphViewModels<CartOverviewViewModel>(R.id.cart_checkout_nav_graph) {
        defaultViewModelProviderFactory
    }

    @Composable
    override fun handleNavigation() {
        CartOverviewScreen(viewModel)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        FragmentResultBus.listen(
            fragment = this,
            requestKey = "cart_delivery_address_refresh",
            listener = { viewModel.onDeliveryAddressChanged() },
        )
        FragmentResultBus.listen(
            fragment = this,
            requestKey = "cart_address_refresh",
            listener = { viewModel.onBillingAddressChanged() },
        )
        FragmentResultBus.listen(
            fragment = this,
            requestKey = "cart_payment_invoice_key",
            listener = { viewModel.onInvoiceDialogClicked() },
        )
        FragmentResultBus.listen(
            fragment = this,
            requestKey = "cart_payment_bank_refresh",
            listener = { viewModel.onPaymentBankChanged(it) },
        )
        FragmentResultBus.listen(
            fragment = this,
            requestKey = "cart_discount_coupon_result",
            listener = { viewModel.onCartDiscountCouponResult() },
        )
        // Only this result hands on both the request key and the payload, to a new
        // DeliveryPointListener built around this fragment.
        FragmentResultBus.listen(
            fragment = this,
            requestKey = "delivery_points_fragment_result",
            listener = { DeliveryPointListener(this)("delivery_points_fragment_result", it) },
        )
        // Registered after the result listeners, and bound to the view lifecycle so one-time
        // events stop when the view is destroyed.
        // (This version's view model sends no one-time events: ComposeFragment follows its commands and messages.)
    }
}
