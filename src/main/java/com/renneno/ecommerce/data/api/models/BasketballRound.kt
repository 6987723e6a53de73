/*
 * Holds one round read from JSON: a numeric id, a date kept as raw text, its matches and a name,
 * all required.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BasketballRound(
    @Json(name = "id")
    val id: Int,
    @Json(name = "date")
    val date: String,
    @Json(name = "matches")
    val matches: List<BasketballMatch>,
    @Json(name = "name")
    val name: String
)
