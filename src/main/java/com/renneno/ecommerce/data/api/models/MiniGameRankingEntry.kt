/*
 * Holds one leaderboard row decoded from JSON, with the id read from "_id"; every field is
 * nullable and defaults to null.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class MiniGameRankingEntry(
    @Json(name = "_id")
    val id: String? = null,
    @Json(name = "score")
    val score: Double? = null,
    @Json(name = "createdAt")
    val createdAt: ZonedDateTime? = null,
    @Json(name = "user")
    val user: MiniGameRankingUser? = null,
)
