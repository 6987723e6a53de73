/*
 * Wraps the view model as a one-argument callback that passes each chosen CartAddress straight to
 * onAddressChanged.
 */
package com.renneno.ecommerce.ui.modules.returns.common.shipment

import com.renneno.ecommerce.data.api.models.CartAddress

internal class DhlPopAddressFunction(
    private val viewModel: ReturnsShipmentViewModel,
) : Function1<CartAddress, Unit> {
    override fun invoke(address: CartAddress) {
        viewModel.onAddressChanged(address)
    }
}
