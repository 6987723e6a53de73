/*
 * Pairs a postal code with a city name; both keys are required and non-null in JSON.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostcodeCity(
    @Json(name = "postal_code")
    val postalCode: String,
    @Json(name = "name")
    val name: String
)
