/*
 * Describes one search filter with a required display name and name, and optional lists of ranges
 * and values.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchResultDataFilter(
    @Json(name = "displayName") val displayName: String,
    @Json(name = "name") val name: String,
    @Json(name = "ranges") val ranges: List<Range>?,
    @Json(name = "values") val values: List<Value>?,
)
