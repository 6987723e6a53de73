package com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails

import com.renneno.ecommerce.data.api.models.CartAddress

/**
 * Forwards shipping address edits of the DPD items section to the view model.
 */
data class DpdItemsAddress(
    private val viewModel: ReturnShippingDetailsViewModel,
) : (CartAddress) -> Unit {
    /**
     * The edited address goes to the same view model handler used by every other section.
     */
    override fun invoke(address: CartAddress) {
        viewModel.editShippingAddress(address)
    }
}
