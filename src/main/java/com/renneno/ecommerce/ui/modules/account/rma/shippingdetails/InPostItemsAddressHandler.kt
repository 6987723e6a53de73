/*
 * Callback that passes each address chosen for InPost items to the view model's address-change
 * handler.
 */
package com.renneno.ecommerce.ui.modules.account.rma.shippingdetails

import com.renneno.ecommerce.data.api.models.CartAddress

internal class InPostItemsAddressHandler(
    private val viewModel: RmaShippingDetailsViewModel
) : (CartAddress) -> Unit {
    override fun invoke(address: CartAddress) = viewModel.onAddressChanged(address)
}
