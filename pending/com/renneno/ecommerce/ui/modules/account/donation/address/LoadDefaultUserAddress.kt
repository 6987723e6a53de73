/*
 * Fills the donation address form from the user's saved addresses. It raises the loading flag
 * around a single request and passes any failure to the view model's error handler.
 */
package com.renneno.ecommerce.ui.modules.account.donation.address

import awaitutils.await
import kotlinx.coroutines.flow.update

internal suspend fun DonationAddressViewModel.loadDefaultUserAddress() {
    state.update { it.copy(isLoading = true) }
    // runCatching turns a failed request into a result, so a failure still reaches the final
    // loading reset below.
    val result = runCatching { dataSource.request().await() }
    val ch = result.exceptionOrNull()
    if (ch != null) {
        handleError(ch)
    }
    result.onSuccess { list ->
        // Prefer the default address, then a Polish one, then the first one
        val address = list.firstOrNull { it.isDefault == true }
            ?: list.firstOrNull { it.countryCode == "PL" }
            ?: list.firstOrNull()
        // With an empty list, address is null and every field is set to an empty string.
        state.update { value ->
            value.copy(
                city = address?.city ?: "",
                street = address?.street ?: "",
                streetLine1 = address?.streetLines?.firstOrNull() ?: "",
                streetLine2 = address?.streetLines?.getOrNull(1) ?: "",
                postcode = address?.postcode?.let { DonationAddressViewModel.formatPostcode(it) } ?: "",
                district = address?.district ?: "",
                region = fmt.format(address?.regionName ?: "", uiState.value.region, address?.countryCode ?: "").second,
            )
        }
    }
    state.update { it.copy(isLoading = false) }
}
