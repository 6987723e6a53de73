/*
 * Badge with an optional label, value and swatch value, each defaulting to null; mapped from JSON
 * and Java-Serializable.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Badge(
    @Json(name = "label") val label: String? = null,
    @Json(name = "value") val value: String? = null,
    @Json(name = "swatch_value") val swatchValue: String? = null,
) : Serializable
