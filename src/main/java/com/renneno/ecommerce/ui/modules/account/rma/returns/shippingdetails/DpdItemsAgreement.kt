package com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails

/**
 * Forwards agreement checkbox changes of the DPD items section to the view model.
 */
data class DpdItemsAgreement(
    private val viewModel: ReturnShippingDetailsViewModel,
) : (Boolean, String) -> Unit {

    /**
     * Being a data class, two instances wrapping the same view model compare equal; the section id
     * passes through unchanged.
     */
    override fun invoke(checked: Boolean, id: String) {
        viewModel.onAgreementChecked(checked, id)
    }
}
