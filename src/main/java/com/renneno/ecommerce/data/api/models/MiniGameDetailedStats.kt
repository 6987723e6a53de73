/*
 * Holds percentage and count figures decoded from API JSON by a Moshi-generated adapter; each
 * field is a nullable Int defaulting to null, and no relation between the counts and percentages
 * is computed or enforced here.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MiniGameDetailedStats(
    @Json(name = "topPercent")
    val topPercent: Int? = null,
    @Json(name = "bottomPercent")
    val bottomPercent: Int? = null,
    @Json(name = "betterResultsPercent")
    val betterResultsPercent: Int? = null,
    @Json(name = "worseResultsPercent")
    val worseResultsPercent: Int? = null,
    @Json(name = "betterResultsCount")
    val betterResultsCount: Int? = null,
    @Json(name = "worseResultsCount")
    val worseResultsCount: Int? = null,
    @Json(name = "allResultsCount")
    val allResultsCount: Int? = null,
)
