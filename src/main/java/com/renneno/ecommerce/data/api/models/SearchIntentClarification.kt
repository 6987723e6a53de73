/*
 * Holds a clarification prompt read from JSON: a question, its intent tiles, a pattern string and
 * an integer rule id.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchIntentClarification(
    @Json(name = "clarifyingQuestion") val clarifyingQuestion: String,
    @Json(name = "intentTiles") val intentTiles: List<SearchIntentItem>,
    @Json(name = "pattern") val pattern: String,
    @Json(name = "ruleId") val ruleId: Int,
)
