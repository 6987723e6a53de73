/*
 * Holds a forecast hint with an optional id and kind; hint is typed non-null, while hintId and
 * kind may be null.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CurrentForecast(
    @Json(name = "hint") val hint: String,
    @Json(name = "hint_id") val hintId: String?,
    @Json(name = "kind") val kind: String?
)
