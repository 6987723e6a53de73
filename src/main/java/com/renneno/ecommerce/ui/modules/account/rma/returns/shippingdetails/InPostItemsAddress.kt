package com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails

import com.renneno.ecommerce.data.api.models.CartAddress

/**
 * Forwards shipping address edits of the InPost section to the view model.
 */
data class InPostItemsAddress(
    private val viewModel: ReturnShippingDetailsViewModel,
) : (CartAddress) -> Unit {
    /**
     * Equal whenever the wrapped view model is equal, because equality comes from the data class.
     */
    override fun invoke(address: CartAddress) {
        viewModel.editShippingAddress(address)
    }
}
