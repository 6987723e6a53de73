/*
 * Describes a promotional banner tied to a loyalty level. Every field except activeTo is required,
 * and activeTo defaults to null when the JSON omits active_to.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class PromoBanner(
    @Json(name = "id") val id: Int,
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String,
    @Json(name = "loyalty_level") val loyaltyLevel: Int,
    @Json(name = "loyalty_level_name") val loyaltyLevelName: String,
    @Json(name = "active_to") val activeTo: ZonedDateTime? = null,
)
