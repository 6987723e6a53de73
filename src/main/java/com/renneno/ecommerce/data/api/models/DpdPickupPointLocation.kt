/*
 * Holds lat and lng as doubles and an integer zoom, and Moshi requires all three when reading from
 * JSON.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DpdPickupPointLocation(
    @Json(name = "lat")
    val lat: Double,

    @Json(name = "lng")
    val lng: Double,

    @Json(name = "zoom")
    val zoom: Int
)
