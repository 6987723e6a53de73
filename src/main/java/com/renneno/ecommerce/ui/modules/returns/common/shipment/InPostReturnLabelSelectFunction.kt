/*
 * Wraps the view model as a callback forwarding the selected index to onReturnLabelSelected.
 */
package com.renneno.ecommerce.ui.modules.returns.common.shipment

internal class InPostReturnLabelSelectFunction(
    private val viewModel: ReturnsShipmentViewModel,
) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        viewModel.onReturnLabelSelected(index)
    }
}
