/*
 * Click handler that opens the pickup date dialog by posting a command to the view model.
 */
package com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails


import app.returns.ReturnDateDialogAction

/**
 * Opens the pickup date dialog.
 */
data class DpdItemsDateClick(
    private val viewModel: ReturnShippingDetailsViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.postCommand(ReturnDateDialogAction())
    }
}
