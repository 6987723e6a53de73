/*
 * Basketball level with an id, a name and a match count; all three are required, non-null JSON
 * fields.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BasketballLevel(
    @Json(name = "id")
    val id: Int,
    @Json(name = "name")
    val name: String,
    @Json(name = "matches_count")
    val matchesCount: Int,
)
