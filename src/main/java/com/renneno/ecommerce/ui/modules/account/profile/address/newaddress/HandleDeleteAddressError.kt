/*
 * Forwards a failed address deletion to the view model's handleError.
 */
package com.renneno.ecommerce.ui.modules.account.profile.address.newaddress

internal fun NewAddressViewModel.handleDeleteAddressError(error: Throwable) {
    handleError(error)
}
