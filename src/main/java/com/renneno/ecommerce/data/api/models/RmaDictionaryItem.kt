/*
 * Describes one dictionary entry. id, name, is_active and sort_order are required. color defaults
 * to null, and is_visible defaults to true unless the JSON supplies a value, including null.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class RmaDictionaryItem(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String,
    @Json(name = "is_active") val isActive: Boolean,
    @Json(name = "sort_order") val sortOrder: Int,
    @Json(name = "color") val color: String? = null,
    @Json(name = "is_visible") val isVisible: Boolean? = true,
) : Serializable
