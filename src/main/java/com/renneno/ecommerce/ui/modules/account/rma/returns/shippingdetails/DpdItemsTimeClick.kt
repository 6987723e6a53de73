package com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails


import app.returns.ActionToReturnTimeDialog

/**
 * Opens the pickup time dialog with the currently loaded time slots.
 */
data class DpdItemsTimeClick(
    private val viewModel: ReturnShippingDetailsViewModel,
) : () -> Unit {

    /**
     * Reads the slots and error at click time, so the dialog shows whatever the last load or
     * address edit stored.
     */
    override fun invoke() {
        viewModel.postCommand(
            ActionToReturnTimeDialog(
                timeList = viewModel.uiState.timeList.toTypedArray(),
                errorMessage = viewModel.uiState.timeListErrorMessage,
            ),
        )
    }
}
