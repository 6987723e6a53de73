/*
 * Wraps the view model as a two-argument callback forwarding checkbox state and agreement version
 * to onAgreementChanged.
 */
package com.renneno.ecommerce.ui.modules.returns.common.shipment

internal class InPostAgreementFunction(
    private val viewModel: ReturnsShipmentViewModel,
) : Function2<Boolean, String, Unit> {
    override fun invoke(isChecked: Boolean, version: String) {
        viewModel.onAgreementChanged(isChecked, version)
    }
}
