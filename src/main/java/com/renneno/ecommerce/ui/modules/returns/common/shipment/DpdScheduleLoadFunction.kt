/*
 * Sends the available times and schedule error already held in the view model's state to
 * navigation as DpdTimes, without fetching anything new.
 */
package com.renneno.ecommerce.ui.modules.returns.common.shipment

import shipment.DpdTimes

internal class DpdScheduleLoadFunction(
    private val viewModel: ReturnsShipmentViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.navigation.setValue(
            DpdTimes(
                viewModel.state.availableTimes.toTypedArray(),
                viewModel.state.scheduleError,
            ),
        )
    }
}
