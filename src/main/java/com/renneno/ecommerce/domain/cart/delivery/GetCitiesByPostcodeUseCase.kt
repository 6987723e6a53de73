/*
 * Looks up the cities the store repository knows for a postcode and country, and returns them with
 * a flag saying whether the postcode passed validation. A blank postcode counts as valid with no
 * cities, so callers can tell an empty field from a rejected one.
 */
package com.renneno.ecommerce.domain.cart.delivery

import com.renneno.ecommerce.data.repositories.StoreRepository
import com.renneno.ecommerce.data.api.models.PostcodeCity as GoodyLabsCity
import com.renneno.ecommerce.domain.address.IsPostalCodeValid
import kotlinx.coroutines.rx3.await

class GetCitiesByPostcodeUseCase(
    private val isPostalCodeValid: IsPostalCodeValid,
    private val storeRepository: StoreRepository,
) {
    suspend operator fun invoke(
        postcode: String?,
        countryCode: String?,
    ): Pair<Boolean, List<GoodyLabsCity>> {
        if (postcode.isNullOrBlank()) return Pair(true, emptyList())

        val isPostcodeValid = isPostalCodeValid(postcode, countryCode.orEmpty())
        if (!isPostcodeValid) return Pair(false, emptyList())

        // Latvian postcodes are looked up with the "LV-" prefix
        val postcodeSanitized = if (countryCode == "LV") "LV-$postcode" else postcode

        // The coroutine suspends until the repository's Rx source emits. A failure there is thrown
        // from this call rather than folded into the returned pair.
        val cities = storeRepository.getCitiesByPostcode(postcodeSanitized, countryCode.orEmpty()).await()

        return Pair(true, cities)
    }
}
