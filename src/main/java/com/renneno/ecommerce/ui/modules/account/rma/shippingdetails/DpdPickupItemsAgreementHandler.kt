/*
 * Callback that passes the DPD pickup items agreement checkbox state and its text to the view
 * model.
 */
package com.renneno.ecommerce.ui.modules.account.rma.shippingdetails

internal class DpdPickupItemsAgreementHandler(
    private val viewModel: RmaShippingDetailsViewModel
) : (Boolean, String) -> Unit {
    override fun invoke(isChecked: Boolean, text: String) = viewModel.onAgreementChanged(isChecked, text)
}
