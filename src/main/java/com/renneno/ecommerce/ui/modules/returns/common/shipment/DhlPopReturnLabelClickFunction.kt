/*
 * Wraps the view model as a no-argument callback that calls onReturnLabelClick.
 */
package com.renneno.ecommerce.ui.modules.returns.common.shipment

internal class DhlPopReturnLabelClickFunction(
    private val viewModel: ReturnsShipmentViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.onReturnLabelClick()
    }
}
