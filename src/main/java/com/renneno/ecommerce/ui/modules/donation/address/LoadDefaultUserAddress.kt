/*
 * Fetches the customer's saved addresses and fills the donation address form from one of them.
 * isLoading is true for the whole fetch.
 */
package com.renneno.ecommerce.ui.modules.donation.address

import kotlinx.coroutines.flow.update

private class LoadDefaultUserAddress(
    val viewModel: DonationAddressViewModel,
) {

    suspend fun invoke() {
        viewModel.stateFlow.update { it.copy(isLoading = true) }

        // On failure, the error goes to handleCoroutineException and the form fields stay as they
        // were.
        val result = runCatching {
            viewModel.accountRepository.getCustomerAddresses()
        }
            .onFailure { viewModel.handleCoroutineException(it) }
        // If the list is empty, address is null and every text field is set to an empty string.
        result.onSuccess { addresses ->
            // Prefer the default delivery address, then a Polish one, then the first one
            val address = addresses.firstOrNull { it.isDefaultDelivery == true }
                ?: addresses.firstOrNull { it.countryId == "PL" }
                ?: addresses.firstOrNull()
            // Index 0 of street fills the street field and index 1 fills the building field, and
            // missing entries become empty. Only the second part of the prefix pair is used, with
            // the current prefix passed as the old value.
            viewModel.stateFlow.update { state ->
                state.copy(
                    firstName = address?.firstName ?: "",
                    lastName = address?.lastName ?: "",
                    street = address?.street?.firstOrNull() ?: "",
                    building = address?.street?.getOrNull(1) ?: "",
                    postalCode = address?.postcode?.let { postcode -> DonationAddressViewModel.extractDigits(postcode) } ?: "",
                    city = address?.city ?: "",
                    phoneNumberPrefix = viewModel.getPrefixFromPhoneNumberUseCase(
                        phoneNumber = address?.telephone ?: "",
                        oldPhoneNumberPrefix = viewModel.stateHolder.value.phoneNumberPrefix,
                        countryId = address?.countryId ?: ""
                    ).second
                )
            }
        }

        // This runs after both success and failure, so the loading flag is cleared either way.
        viewModel.stateFlow.update { it.copy(isLoading = false) }
    }
}
