/*
 * No-argument callback that asks the view model to emit an event opening the date and time dialog.
 */
package com.renneno.ecommerce.ui.modules.account.rma.shippingdetails

import rmashipping.OpenDateTimeDialogEvent

internal class DpdItemsOpenDateTimeHandler(
    private val viewModel: RmaShippingDetailsViewModel
) : () -> Unit {

    override fun invoke() = viewModel.sendEvent(OpenDateTimeDialogEvent())
}
