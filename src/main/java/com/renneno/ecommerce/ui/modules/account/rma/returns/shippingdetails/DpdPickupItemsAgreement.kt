package com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails

/**
 * Forwards agreement checkbox changes of the DPD pickup section to the view model.
 */
data class DpdPickupItemsAgreement(
    private val viewModel: ReturnShippingDetailsViewModel,
) : (Boolean, String) -> Unit {

    /**
     * Only the checked state and the id are forwarded; no state is kept in this class.
     */
    override fun invoke(checked: Boolean, id: String) {
        viewModel.onAgreementChecked(checked, id)
    }
}
