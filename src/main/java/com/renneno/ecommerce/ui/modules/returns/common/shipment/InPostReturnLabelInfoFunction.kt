/*
 * Wraps the view model as a no-argument callback that calls onReturnLabelInfoClick.
 */
package com.renneno.ecommerce.ui.modules.returns.common.shipment

internal class InPostReturnLabelInfoFunction(
    private val viewModel: ReturnsShipmentViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.onReturnLabelInfoClick()
    }
}
