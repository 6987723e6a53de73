/*
 * Moshi model wrapping the items list of OnlineRma records from a JSON response.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * A missing items key parses to null, not an empty list, so callers must handle null.
 */
@JsonClass(generateAdapter = true)
data class RmaWrapper(
    @Json(name = "items")
    val items: List<OnlineRma>? = null,
): Serializable
