/*
 * Submits the return request while loading is shown, sending it at once when no address is needed
 * and otherwise only after the address validates.
 */
package com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails

import pl.com.renneno.ecommerce.R

internal suspend fun ReturnShippingDetailsViewModel.createRmaBlock() {
    loading.value = true
    if (!isAddressRequired()) {
        sendRma()
    } else {
        validateAddress()
        if (!uiState.isAddressValid) {
            showMessage(R.string.returns_shipment_invalid_address)
        } else {
            sendRma()
        }
    }
    loading.value = false
}
