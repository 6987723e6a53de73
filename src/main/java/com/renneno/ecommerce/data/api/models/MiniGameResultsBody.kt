/*
 * Request payload of sector results plus jumpDistance, which is sent under the JSON key
 * "secondaryScore"; both fields are required.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MiniGameResultsBody(
    @Json(name = "sectorResults")
    val sectorResults: List<MiniGameSectorResult>,
    @Json(name = "secondaryScore")
    val jumpDistance: Double,
)
