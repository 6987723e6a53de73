/*
 * Forwards a failed postcode city lookup to the view model's handleError.
 */
package com.renneno.ecommerce.ui.modules.account.profile.address.newaddress

internal fun NewAddressViewModel.handlePostcodeCitiesError(error: Throwable) {
    handleError(error)
}
