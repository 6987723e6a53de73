package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both fields are required; an empty list still parses, as only null or absence is rejected.
 */
@JsonClass(generateAdapter = true)
data class MapInpostNewLocation(

    @Json(name = "map_new_location")
    val mapNewLocation: List<Double>,

    @Json(name = "zoom")
    val zoom: Double,

)
