/*
 * Callback that passes the agreement checkbox state and its text for other DPD items to the view
 * model.
 */
package com.renneno.ecommerce.ui.modules.account.rma.shippingdetails

internal class DpdOtherItemsAgreementHandler(
    private val viewModel: RmaShippingDetailsViewModel
) : (Boolean, String) -> Unit {
    override fun invoke(isChecked: Boolean, text: String) = viewModel.onAgreementChanged(isChecked, text)
}
