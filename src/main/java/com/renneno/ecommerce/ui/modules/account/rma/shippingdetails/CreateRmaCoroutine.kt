/*
 * Submits the return under the loading flag. When address validation applies, it validates first
 * and then either sends the return or shows an invalid-address message; otherwise it sends
 * straight away.
 */
package com.renneno.ecommerce.ui.modules.account.rma.shippingdetails

import pl.com.renneno.ecommerce.R

internal class CreateRmaCoroutine(
    private val viewModel: RmaShippingDetailsViewModel
) {
    suspend operator fun invoke() {
        viewModel.loading.value = true

        if (!viewModel.isAddressValidated()) {
            viewModel.sendRma()
            viewModel.loading.value = false
            return
        }

        viewModel.validateAddress()

        if (!viewModel.state.isAddressValid) {
            viewModel.showErrorMessage(R.string.returns_shipment_invalid_address)
        } else {
            viewModel.sendRma()
        }

        viewModel.loading.value = false
    }
}
