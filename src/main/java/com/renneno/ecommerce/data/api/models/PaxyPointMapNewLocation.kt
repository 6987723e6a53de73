/*
 * Holds a map location as coordinates plus an integer zoom, both required in JSON.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaxyPointMapNewLocation(
  @Json(name = "location") val location: PaxyPointMapCoordinates,
  @Json(name = "zoom") val zoom: Int
)
