package com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails

import com.renneno.ecommerce.data.api.models.CartAddress

/**
 * Forwards shipping address edits of the DPD pickup section to the view model.
 */
data class DpdPickupItemsAddress(
    private val viewModel: ReturnShippingDetailsViewModel,
) : (CartAddress) -> Unit {
    /**
     * No validation happens here; the view model receives the address exactly as the caller passed
     * it.
     */
    override fun invoke(address: CartAddress) {
        viewModel.editShippingAddress(address)
    }
}
