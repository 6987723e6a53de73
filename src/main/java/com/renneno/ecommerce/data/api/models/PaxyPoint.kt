/*
 * Holds one point from the API as seven required strings, each bound to the JSON key in its
 * annotation, plus an optional kind that defaults to null; PaxyPointJsonAdapter reads and writes
 * it.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaxyPoint(
    @Json(name = "address")
    val address: String,
    @Json(name = "city")
    val city: String,
    @Json(name = "country")
    val country: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "point_type")
    val pointType: String,
    @Json(name = "postcode")
    val postcode: String,
    @Json(name = "sap")
    val sap: String,
    @Json(name = "kind")
    val kind: String? = null,
)
