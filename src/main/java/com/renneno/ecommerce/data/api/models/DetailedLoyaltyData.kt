/*
 * Holds loyalty status mapped from the keys isElite, currentLevel and nextLevelDetails. All three
 * are declared non-null, with no defaults.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DetailedLoyaltyData(
    @Json(name = "isElite")
    val isElite: Boolean,
    @Json(name = "currentLevel")
    val currentLevel: Int,
    @Json(name = "nextLevelDetails")
    val nextLevelDetails: NextLevelDetails,
)
