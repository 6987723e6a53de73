/*
 * The score for one numbered sector of a mini-game result.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MiniGameSectorResult(
    @Json(name = "sector") val sector: Int,
    @Json(name = "score") val score: Double,
)
