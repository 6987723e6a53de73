/*
 * Decides whether the cart's selected shipping address is flagged invalid by running
 * addressValidator on its postcode and country code.
 */
package com.renneno.ecommerce.ui.modules.cart.overview

import com.renneno.ecommerce.data.api.models.Cart

private suspend fun CartOverviewViewModel.shouldShowInvalidSelectedAddressError(cart: Cart): Boolean {
    val selectedShippingAddress = phoneCodesUseCase.findShippingAddress(cart)
    // No address, or one with a blank first name, never shows the error.
    if (selectedShippingAddress?.firstName.isNullOrBlank()) return false
    // Any exception thrown while validating is treated as no error.
    return runCatching {
        // A missing postcode or country code counts as an invalid address
        !(addressValidator(
            postalCode = selectedShippingAddress?.postcode ?: return@runCatching true,
            countryCode = selectedShippingAddress.country?.code ?: return@runCatching true
        ))
    }.getOrDefault(false)
}
