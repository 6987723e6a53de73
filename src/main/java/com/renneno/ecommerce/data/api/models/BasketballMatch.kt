/*
 * Moshi model of one basketball match from the API, with each property bound to its JSON key and
 * read or written by BasketballMatchJsonAdapter.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only result1 and result2 are nullable, so a match with no score yet still parses, while every
 * other field is required.
 */
@JsonClass(generateAdapter = true)
data class BasketballMatch(
    @Json(name = "cancelled")
    val cancelled: Boolean,
    @Json(name = "date")
    val date: String,
    @Json(name = "date_with_time")
    val dateWithTime: String,
    @Json(name = "number")
    val number: String,
    @Json(name = "postponed")
    val postponed: Boolean,
    @Json(name = "result_1")
    val result1: Int?,
    @Json(name = "result_2")
    val result2: Int?,
    @Json(name = "team_1")
    val team1: com.renneno.ecommerce.data.api.models.BasketballTeam,
    @Json(name = "team_2")
    val team2: com.renneno.ecommerce.data.api.models.BasketballTeam,
    @Json(name = "walkover")
    val walkover: Boolean,
    @Json(name = "finished")
    val finished: Boolean
)
