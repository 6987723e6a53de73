/*
 * Emits a time-list dialog event built from the state at call time: the current time slots as an
 * array plus any stored load error.
 */
package com.renneno.ecommerce.ui.modules.account.rma.shippingdetails

import rmashipping.TimeListDialogEvent

internal class DpdItemsTimeListHandler(
    private val viewModel: RmaShippingDetailsViewModel
) : () -> Unit {
    override fun invoke() =
        viewModel.sendEvent(
            TimeListDialogEvent(
                viewModel.state.timeSlots.toTypedArray(),
                viewModel.state.errorMessage
            )
        )
}
