/*
 * Loyalty card states whose wire names match the constant names exactly.
 */
package com.renneno.ecommerce.data.api.enums

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class LoyaltyCardInternalStatus {
    @Json(name = "ACTIVE") ACTIVE,
    @Json(name = "INACTIVE") INACTIVE,
}
