/*
 * Applies a postcode lookup result to the donation address state. The Boolean marks whether the
 * postcode is valid, and the list replaces the voivodeships.
 */
package com.renneno.ecommerce.ui.modules.donation.address

import kotlinx.coroutines.flow.update
import pl.com.renneno.ecommerce.R

private class AutoRefreshCitiesByPostcodeAction(
    val viewModel: DonationAddressViewModel,
) {
    suspend fun invoke(bvcAndVoivodeships: Pair<Boolean, List<String>>) {
        val isValid = bvcAndVoivodeships.first
        val locations = bvcAndVoivodeships.second
        // update retries the copy until no concurrent change interferes, so other fields are kept.
        // An invalid postcode sets the probably-invalid error, and a valid one clears it.
        viewModel.stateFlow.update {
            it.copy(
                postalCodeError = if (!isValid) R.string.error_postcode_probably_invalid else null,
                voivodeships = locations,
            )
        }
    }
}
