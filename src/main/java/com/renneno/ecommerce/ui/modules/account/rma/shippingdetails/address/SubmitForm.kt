/*
 * Validates the form and emits a trimmed CartAddress on submitEvents only when validateForm
 * reports no errors. A thrown validation error goes to onError, and then nothing is emitted. The
 * loadingCounter wraps the whole step.
 */
package com.renneno.ecommerce.ui.modules.account.rma.shippingdetails.address

import com.renneno.ecommerce.data.api.models.CartAddress

internal class SubmitForm(
    private val viewModel: RmaAddressViewModel,
) {
    suspend operator fun invoke() {
        viewModel.loadingCounter.increase()
        runCatching {
            viewModel.validateForm()
        }.onFailure {
            viewModel.onError(it)
        }.onSuccess { hasErrors ->
            if (!hasErrors) {
                // Region and city both take the selected region's name. regionId falls back to 0
                // when the selected id matches no loaded region. countryId must be a key of
                // countries, because getValue throws otherwise. All three street lines are always
                // sent, and blank ones become empty strings after trim.
                viewModel.submitEvents.value =
                    CartAddress(
                        firstName = viewModel.uiState.value.firstname.trim(),
                        lastName = viewModel.uiState.value.lastname.trim(),
                        region = viewModel.regions[viewModel.uiState.value.regionId]?.name.orEmpty(),
                        city = viewModel.regions[viewModel.uiState.value.regionId]?.name.orEmpty(),
                        regionId = viewModel.regions[viewModel.uiState.value.regionId]?.id ?: 0,
                        countryCode = viewModel.countries.getValue(viewModel.uiState.value.countryId.trim()),
                        street = listOf(viewModel.uiState.value.street1, viewModel.uiState.value.street2, viewModel.uiState.value.street3).map { it.trim() },
                        telephone = viewModel.phone().trim(),
                        postcode = viewModel.uiState.value.postcode.trim(),
                        vatId = null, company = null, saveInAddressBook = false,
                    )
            }
        }
        viewModel.loadingCounter.decrease()
    }

}
