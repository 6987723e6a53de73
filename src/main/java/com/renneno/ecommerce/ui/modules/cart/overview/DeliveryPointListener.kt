/*
 * Handles the delivery-point picker's result. When the view model's state has a cart and a
 * selected method, it reapplies that method with its saved point in the view-model scope;
 * otherwise it does nothing.
 */
package com.renneno.ecommerce.ui.modules.cart.overview

import android.os.Bundle

class DeliveryPointListener(private val fragment: CartOverviewFragment) :
    Function2<String, Bundle, Unit> {
    override fun invoke(requestKey: String, result: Bundle) {
        val viewModel = fragment.viewModel
        val cart = viewModel.uiState.value.cart ?: return
        val deliveryMethod = viewModel.uiState.value.selectedDeliveryMethod ?: return
        viewModel.launchInViewModelScope("set_delivery_point", false) {
            viewModel.onSetDeliveryPoint(deliveryMethod, cart)
        }
    }
}
