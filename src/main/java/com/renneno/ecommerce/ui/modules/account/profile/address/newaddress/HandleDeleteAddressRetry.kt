/*
 * Answers the delete-address retry action by calling retry, nothing else.
 */
package com.renneno.ecommerce.ui.modules.account.profile.address.newaddress

internal fun NewAddressViewModel.handleDeleteAddressRetry() {
    retry()
}
