/*
 * Holds one intent tile read from JSON, with three required strings: an id, display text and a
 * tile value.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchIntentItem(
    @Json(name = "intentTileId") val intentTileId: String,
    @Json(name = "intentTileText") val intentTileText: String,
    @Json(name = "tile") val tile: String,
)
