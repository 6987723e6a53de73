/*
 * Loads the country list and fills the country and phone prefix choices. For a new address it then
 * preselects the store's country; for an address being edited it copies that address into the
 * form. Either way it finally passes the chosen country name to onCountryChanged. The loading
 * counter is raised before the request and lowered after it, on success and failure alike.
 */
package com.renneno.ecommerce.ui.modules.account.profile.address.newaddress

import kotlinx.coroutines.flow.update

internal suspend fun NewAddressViewModel.loadCountriesAndAddress() {

    // A null counter stays null; this increment is paired with the decrement at the end.
    loadingCounter.value = loadingCounter.value?.plus(1)

    trySuspending { storeRepository.getCountries() }
        .onFailure { handleCoroutineException(it) }
        .onSuccess { countries ->

            countryLabels = countries
                .mapNotNull { country -> country.name?.let { it to country.id } }
                .toMap()

            // Local copy so the null check below smart-casts.
            val addressToEdit = addressToEdit

            // The result is keyed by country id, as the lookup by countryId below shows.
            regionsNumbers = getPhoneCodesUseCase(countryLabels.values)

            formState.update { uiState ->
                uiState.copy(
                    countries = countryLabels.keys.toList(),
                    prefixes = regionsNumbers.values.distinct(),
                )
            }

            val region = if (addressToEdit == null) {
                // select by default country returned from app info

                val countryCode = appInfo.stores
                    .single { it.storeCode == preferencesRepository.getStoreCode() }
                    .countryCode
                    .uppercase()
                    .let { if (it == "EU") "GB" else it }

                // Gives an empty name when no country, or more than one, has that code.
                countryLabels.entries
                    .singleOrNull { (_, code) -> code == countryCode }
                    ?.key.orEmpty()
            } else {
                // update state with addressToEdit

                val postcode = addressToEdit.postcode
                val telephone = addressToEdit.telephone.orEmpty()
                val street = addressToEdit.street
                val countryId = addressToEdit.countryId

                // Splits the stored telephone into prefix and number using the country's prefix,
                // which is empty if unknown, and "PL" when the address has no country id.
                val phone = run {
                    val prefix = regionsNumbers.entries.firstOrNull { it.key == countryId }?.value.orEmpty()
                    getPrefixFromPhoneNumberUseCase(telephone, prefix, countryId ?: "PL")
                }
                // First country name with the address's id, or empty.
                val region = countryLabels.entries.filter { it.value == countryId }.map { it.key }.firstOrNull().orEmpty()
                formState.update {
                    it.copy(
                        firstName = addressToEdit.firstName.orEmpty(),
                        lastName = addressToEdit.lastName.orEmpty(),
                        company = addressToEdit.company.orEmpty(),
                        isSkipVies = addressToEdit.nipShouldBeVerified == true,
                        vatId = addressToEdit.vatId.orEmpty(),
                        street = street.first(),
                        building = street.getOrNull(1).orEmpty(),
                        apartment = street.getOrNull(2).orEmpty(),
                        postcode = getProductPricesUseCase.postalCodeMask(countryId).let { postcodeMask ->
                            // The mask checked here is the same one set a few lines below for
                            // countryId.
                            if (postcodeMask.isNullOrBlank()) {
                                // if masked is used then full postcode should be used, otherwise only digits and letters allowed
                                postcode?.filter { it.isLetterOrDigit() }
                            } else {
                                postcode
                            }
                        }.orEmpty(),
                        postcodeMask = getProductPricesUseCase.postalCodeMask(countryId),
                        city = addressToEdit.city.orEmpty(),
                        countryName = region,
                        countryCode = countryId,
                        prefix = phone.first,
                        telephone = phone.second,
                        isDefaultDelivery = addressToEdit.isDefaultDelivery == true,
                        isDefaultBilling = addressToEdit.isDefaultBilling == true,
                    )
                }
                region
            }

            // Both branches end here with retainData set, passing an empty name when no country
            // matched.
            onCountryChanged(region, retainData = true)
        }

    loadingCounter.value = loadingCounter.value?.minus(1)
}
