/*
 * Stores the cities found for a postcode and marks the postcode as probably invalid when the
 * result's first flag is false, clearing that error otherwise.
 */
package com.renneno.ecommerce.ui.modules.account.profile.address.newaddress

import kotlinx.coroutines.flow.update
import pl.com.renneno.ecommerce.R

internal suspend fun NewAddressViewModel.postcodeCitiesLoaded(result: Pair<Boolean, List<String>>) = formState.update {
    val (allCitiesLoaded, cities) = result
    val postcodeError = if (allCitiesLoaded) null else R.string.error_postcode_probably_invalid
    it.copy(
        postcodeError = postcodeError,
        cities = cities,
    )
}
