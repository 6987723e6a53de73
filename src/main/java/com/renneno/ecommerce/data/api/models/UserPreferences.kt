/*
 * Holds one preference entry with optional nested children of the same type. Only id is required;
 * selected defaults to false and every other field defaults to null.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class UserPreferences(
    @Json(name = "id") val id: Int,
    @Json(name = "label") val label: String? = null,
    @Json(name = "value") val value: Int? = null,
    @Json(name = "swatch_data") val swatchData: String? = null,
    @Json(name = "slug") val slug: String? = null,
    @Json(name = "selected") val selected: Boolean? = false,
    @Json(name = "children") val children: List<UserPreferences>? = null
) : Serializable
