/*
 * Wraps the view model as a callback forwarding each waybill string to onWaybillChanged.
 */
package com.renneno.ecommerce.ui.modules.returns.common.shipment

internal class DpdWaybillFunction(
    private val viewModel: ReturnsShipmentViewModel,
) : Function1<String, Unit> {
    override fun invoke(waybill: String) {
        viewModel.onWaybillChanged(waybill)
    }
}
