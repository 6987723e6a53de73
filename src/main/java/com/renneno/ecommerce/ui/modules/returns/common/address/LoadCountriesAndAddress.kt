/*
 * Loads the country list and builds two lookup maps on the view model: one from country name to
 * id, and one from id to calling code. It then fills the form state from the address in args,
 * splitting the stored telephone into a calling code and a local number. If the fetch fails, the
 * error goes to handleError and the form stays as it was. If it succeeds, the form is filled and
 * the country-dependent form selection runs with the resolved country name.
 */
package com.renneno.ecommerce.ui.modules.returns.common.address

import kotlinx.coroutines.flow.update

private class LoadCountriesAndAddress(private val viewModel: ReturnsAddressViewModel) {

    suspend operator fun invoke() {
        // This increment is matched by the decrement at the end. If loadingCount holds null it
        // stays null, because plus is reached through a safe call.
        viewModel.loadingCount.value = viewModel.loadingCount.value?.plus(1)
        runCatching { viewModel.returnsPoints.getCountries() }.onFailure {
            viewModel.handleError(it)
        }.onSuccess { list ->
            val result = list.associate { it.fullName to it.id }.filterKeys { it != null }
            // Entries with a null fullName are filtered out before the cast, so every key is
            // non-null. If two countries share a name, associate keeps the last id.
            @Suppress("UNCHECKED_CAST")
            val associate = result as Map<String, String>
            viewModel.countryCodesMap = associate
            // The result is keyed by country id and maps to calling codes. It is looked up by
            // args.countryId below.
            viewModel.countryNamesMap = viewModel.callingCodeProvider.getCallingCodes(associate.values)
            viewModel.uiStateInternal.update { state ->
                state.copy(
                    countries = associate.keys.toList(),
                    callingCodes = viewModel.countryNamesMap.values.toList().distinct()
                )
            }
            val telephone = viewModel.args.telephone
            val chosenCountryCode = viewModel.args.countryId
            // Map keys are unique, so at most one entry matches. An unknown country id gives an
            // empty calling code to the parser.
            val callingCode = viewModel.countryNamesMap.entries.singleOrNull { it.key == chosenCountryCode }?.value ?: ""
            // The parser returns a pair: the calling code first and the local number second.
            val splitPhone = viewModel.phoneNumberParser.parse(telephone, callingCode, chosenCountryCode)
            val phoneCallingCode = splitPhone.first
            val phone = splitPhone.second
            val map = viewModel.countryCodesMap
            // Reverse lookup from id to name. It falls back to an empty string when no name maps
            // to the id.
            val countryName = map.filterValues { it == chosenCountryCode }.keys.firstOrNull() ?: ""
            val address = viewModel.args
            viewModel.uiStateInternal.update { state ->
                val street = address.street
                // The address must have at least one street line, because first() throws on an
                // empty list. The second and third lines default to empty.
                val firstLine = street.first()
                val secondLine = street.getOrNull(1) ?: ""
                val thirdLine = street.getOrNull(2) ?: ""
                // This reads the mask from the current state, before the new mask is set below.
                // For example, with a blank previous mask, "01-234" becomes "01234".
                val postcodeMask = viewModel.uiState.value.postcodeMask
                var postcode = address.postcode
                // Without a postcode mask only letters and digits are kept
                if (postcodeMask.isNullOrBlank()) {
                    postcode = postcode.filter { c -> c.isLetterOrDigit() }
                }
                state.copy(
                    firstName = address.firstName,
                    lastName = address.lastName,
                    street = firstLine,
                    house = secondLine,
                    apartment = thirdLine,
                    postcode = postcode,
                    postcodeMask = viewModel.postcodeMaskProvider.getPostcodeMask(chosenCountryCode),
                    city = address.city,
                    countryName = countryName,
                    countryCode = address.countryId,
                    callingCode = phoneCallingCode,
                    phone = phone
                )
            }
            viewModel.selectItemsFormDependentOnCountryApi(countryName, true)
        }
        val result = viewModel.loadingCount
        result.value = result.value?.minus(1)
    }

}
