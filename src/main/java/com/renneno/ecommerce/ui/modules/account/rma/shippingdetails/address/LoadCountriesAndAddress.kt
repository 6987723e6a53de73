/*
 * Loads the country list and pre-fills the address form from the view model's cartAddress.
 * Countries from storeRepository become a name-to-id map, and cityMapper turns the ids into
 * cities; both are published to _state. The cart address then fills the form fields, and
 * updateRegion runs for the matched country name. A failed fetch only goes to onError and leaves
 * the form untouched. The loadingCounter is raised at the start and lowered at the end.
 */
package com.renneno.ecommerce.ui.modules.account.rma.shippingdetails.address

import com.renneno.ecommerce.data.api.models.CartAddress
import kotlinx.coroutines.flow.update

internal class LoadCountriesAndAddress(
    private val viewModel: RmaAddressViewModel,
) {
    suspend operator fun invoke() {
        viewModel.loadingCounter.increase()
        runCatching {
            viewModel.storeRepository.getCountries()
        }.onFailure {
            viewModel.onError(it)
        }.onSuccess { countryList ->
            val countries = countryList.associate { it.name.orEmpty() to it.id }.filterKeys { it != null }
            viewModel.countries = countries

            val cartAddress: CartAddress = viewModel.cartAddress

            viewModel.cities = viewModel.cityMapper.map(countries.values)

            viewModel._state.update {
                it.copy(
                    countriesId = countries.keys.toList(),
                    cities = viewModel.cities.values.toList().distinct(),
                )
            }

            // The city passed in is the one mapped to the cart's countryCode. If no entry matches,
            // or more than one does, singleOrNull yields null and an empty string is passed
            // instead.
            val alternativePhoneParts = viewModel.addressFormatter.postcodeCities(
                null,
                viewModel.cities.entries.singleOrNull { it.key == cartAddress.countryCode }?.value ?: "",
                cartAddress.countryCode,
            )
            val alternativePhonePrefix = alternativePhoneParts.first
            val alternativePhone = alternativePhoneParts.second

            // This reverse lookup goes from country code to name. When nothing matches, countryId
            // is set to an empty string.
            val currentCountry =
                viewModel.countries.filterValues { it == cartAddress.countryCode }.keys.firstOrNull().orEmpty()

            viewModel._state.update {
                it.copy(
                    firstname = cartAddress.firstName,
                    lastname = cartAddress.lastName,
                    street1 = cartAddress.street.first(),
                    street2 = cartAddress.street.getOrNull(1) ?: "",
                    street3 = cartAddress.street.getOrNull(2) ?: "",
                    // without a telephone mask only letters and digits are kept
                    telephone = if (!viewModel.phoneMaskProvider.getMask(cartAddress.countryCode).isNullOrBlank()) cartAddress.telephone else cartAddress.telephone.filter { it.isLetterOrDigit() },
                    telephoneMask = viewModel.phoneMaskProvider.getMask(cartAddress.countryCode),
                    postcode = cartAddress.postcode,
                    countryId = currentCountry,
                    country = cartAddress.countryCode,
                    alternativePhonePrefix = alternativePhonePrefix,
                    alternativePhone = alternativePhone,
                )
            }

            viewModel.updateRegion(currentCountry, true)
        }
        viewModel.loadingCounter.decrease()
    }

}
