/*
 * Carries mini-game stats decoded from JSON; every property is nullable and defaults to null, so
 * any key may be missing from the payload.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MiniGameMyStats(
    @Json(name = "detailedStats")
    val detailedStats: MiniGameDetailedStats? = null,
    @Json(name = "place")
    val place: Int? = null,
    @Json(name = "attemptsToday")
    val attemptsToday: Int? = null,
    @Json(name = "bestScore")
    val bestScore: Double? = null,
    @Json(name = "bestSecondaryScore")
    val bestSecondaryScore: Double? = null,
    @Json(name = "participatedInGame")
    val participatedInGame: Boolean? = null,
)
