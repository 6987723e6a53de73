package com.renneno.ecommerce.ui.modules.returns.common.shipment

internal suspend fun ReturnsShipmentViewModel.createRmaBody() {
    isLoading.setValue(true)
    when {
        // With no return address there is nothing to validate, so the return is sent directly.
        !hasRmaAddress() -> sendRma()
        else -> {
            // Must run before reading isAddressValid, which it refreshes.
            validateAddress()
            when {
                // string resource id of the message shown for an invalid address
                !state.isAddressValid -> errorMessage.setValue(2132018596)
                else -> sendRma()
            }
        }
    }
    // Reached on every branch, so loading always ends unless an exception escapes.
    isLoading.setValue(false)
}
