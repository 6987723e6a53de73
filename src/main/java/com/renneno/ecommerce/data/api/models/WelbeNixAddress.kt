/*
 * Moshi-mapped address record with six required, non-null properties; being Serializable lets
 * instances pass through Java serialization.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class WelbeNixAddress (
    @Json(name = "idLokalu")
    val id: Int,
    @Json(name = "nazwaLokalu")
    val name: String,
    @Json(name = "location")
    val location: String,
    @Json(name = "street")
    val street: String,
    @Json(name = "city")
    val city: String,
    @Json(name = "opening_times")
    val openingTimes: String,
): Serializable
