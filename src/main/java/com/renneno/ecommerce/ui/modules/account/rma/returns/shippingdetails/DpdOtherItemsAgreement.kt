package com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails

/**
 * Forwards agreement checkbox changes of the other DPD items section to the view model.
 */
data class DpdOtherItemsAgreement(
    private val viewModel: ReturnShippingDetailsViewModel,
) : (Boolean, String) -> Unit {

    /**
     * Shares the same view model handler as the other sections, so the section id alone
     * distinguishes agreements.
     */
    override fun invoke(checked: Boolean, id: String) {
        viewModel.onAgreementChecked(checked, id)
    }
}
