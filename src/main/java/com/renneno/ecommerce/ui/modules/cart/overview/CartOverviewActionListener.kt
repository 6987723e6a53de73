/*
 * Passes each CheckoutAction it is invoked with straight to the view model's onEvent.
 */
package com.renneno.ecommerce.ui.modules.cart.overview

import app.cart2.CheckoutAction

internal class CartOverviewActionListener(
    private val viewModel: CartOverviewViewModel,
) : (CheckoutAction) -> Unit {
    override fun invoke(action: CheckoutAction) {
        viewModel.onEvent(action)
    }
}
