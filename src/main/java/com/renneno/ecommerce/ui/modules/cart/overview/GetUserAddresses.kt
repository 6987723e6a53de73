/*
 * Loads saved addresses only when isGuest is false; otherwise returns an empty list without
 * calling the repository.
 */
package com.renneno.ecommerce.ui.modules.cart.overview

import com.renneno.ecommerce.data.api.models.Address

private suspend fun CartOverviewViewModel.getUserAddresses(): List<Address> {
    return when (isGuest) {
        false -> accountRepository.getCustomerAddresses()
        else -> emptyList()
    }
}
