/*
 * Holds one search suggestion as seven required strings, each bound by @Json to the JSON key of
 * the same name.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchSuggestion(
    @Json(name = "dataSetType")
    val dataSetType: String,
    @Json(name = "displayText")
    val displayText: String,
    @Json(name = "dsTracker")
    val dsTracker: String,
    @Json(name = "grp")
    val grp: String,
    @Json(name = "text")
    val text: String,
    @Json(name = "type")
    val type: String,
    @Json(name = "url")
    val url: String
)
