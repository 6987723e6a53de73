/*
 * Checks the form for errors and, when there are none, builds a CartAddress from the trimmed UI
 * state and publishes it through submittedAddress. An exception from the check goes to handleError
 * and nothing is submitted.
 */
package com.renneno.ecommerce.ui.modules.returns.common.address

import com.renneno.ecommerce.data.api.models.CartAddress

private class SubmitForm(private val item: ReturnsAddressViewModel) {

    suspend operator fun invoke() {
        item.loadingCount.value = item.loadingCount.value?.plus(1)
        val result = runCatching { item.hasFormErrors() }.onFailure {
            item.handleError(it)
        }
        if (result.isSuccess && !result.getOrThrow()) {
            val firstName = item.uiState.value.firstName.trim()
            val lastName = item.uiState.value.lastName.trim()
            // getValue throws if the country name is not a key in countryCodesMap. This call is
            // outside runCatching.
            val countryId = item.countryCodesMap.getValue(item.uiState.value.countryName.trim())
            // An unselected or unknown region gives an empty name here and id 0 on the next line.
            val region = item.regionsMap[item.uiState.value.selectedRegion]?.name ?: ""
            val regionId = item.regionsMap[item.uiState.value.selectedRegion]?.id ?: 0
            // The list always has three entries, and blank lines are kept as empty strings.
            val street = item.uiState.value.let {
                listOf(it.street.trim(), it.house.trim(), it.apartment.trim())
            }
            val postcode = item.formattedPostcode().trim()
            val city = item.uiState.value.city.trim()
            val phone = item.uiState.value.let {
                // The leading plus is dropped and the number is appended. For example, "+44" and "
                // 123" give "44123".
                it.callingCode.trimStart('+') + it.phone.trim()
            }
            item.submittedAddress.value = CartAddress(
                firstName,
                lastName,
                region,
                regionId,
                countryId,
                street,
                postcode,
                city,
                phone,
                null,
                null,
                false,
            )
        }
        item.loadingCount.value = item.loadingCount.value?.minus(1)
    }

}
