/*
 * Maps one JSON object onto ten non-null String fields, each bound to a snake_case key. Latitude
 * and longitude are kept as strings, not numbers.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * None of the fields is nullable or has a default, so the generated adapter fails when any key is
 * missing or null.
 */
@JsonClass(generateAdapter = true)
data class PacketeryPoint(
    @Json(name = "branch_id")
    val branchId: String,
    @Json(name = "city")
    val city: String,
    @Json(name = "country")
    val country: String,
    @Json(name = "description")
    val description: String,
    @Json(name = "latitude")
    val latitude: String,
    @Json(name = "longitude")
    val longitude: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "opening_hours")
    val openingHours: String,
    @Json(name = "place")
    val place: String,
    @Json(name = "postcode")
    val postcode: String
)
