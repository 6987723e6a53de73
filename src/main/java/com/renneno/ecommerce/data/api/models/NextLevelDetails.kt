/*
 * Holds a next level and the points needed to reach it, read from JSON.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NextLevelDetails(
    @Json(name = "nextLevel") val nextLevel: Int,
    @Json(name = "pointsToNextLevel") val pointsToNextLevel: Int
)
