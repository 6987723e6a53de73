package com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails

/**
 * Forwards agreement checkbox changes of the individual shipment section to the view model.
 */
data class IndividualItemsAgreement(
    private val viewModel: ReturnShippingDetailsViewModel,
) : (Boolean, String) -> Unit {

    /**
     * Forwards both arguments unchanged, in the same order as the function type declares them.
     */
    override fun invoke(checked: Boolean, id: String) {
        viewModel.onAgreementChecked(checked, id)
    }
}
