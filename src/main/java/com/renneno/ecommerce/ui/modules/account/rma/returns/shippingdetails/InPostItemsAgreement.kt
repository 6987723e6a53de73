package com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails

/**
 * Forwards agreement checkbox changes of the InPost section to the view model.
 */
data class InPostItemsAgreement(
    private val viewModel: ReturnShippingDetailsViewModel,
) : (Boolean, String) -> Unit {

    /**
     * Equality follows the wrapped view model, so rebuilt instances for one view model compare
     * equal.
     */
    override fun invoke(checked: Boolean, id: String) {
        viewModel.onAgreementChecked(checked, id)
    }
}
