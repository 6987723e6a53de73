/*
 * Groups four lists of RmaDictionaryItem entries read from JSON. An absent key leaves its list
 * empty, and both this class and its items implement Serializable.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class RmaDictionary(
    @Json(name = "statuses") val statuses: List<RmaDictionaryItem> = emptyList(),
    @Json(name = "conditions") val conditions: List<RmaDictionaryItem> = emptyList(),
    @Json(name = "reasons") val reasons: List<RmaDictionaryItem> = emptyList(),
    @Json(name = "resolutions") val resolutions: List<RmaDictionaryItem> = emptyList(),
) : Serializable
