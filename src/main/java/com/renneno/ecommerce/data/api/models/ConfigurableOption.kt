/*
 * One configurable option parsed from snake_case JSON keys; every field is nullable, defaults to
 * null, and values may hold any JSON shape.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ConfigurableOption(
    @Json(name = "label") val label: String? = null,
    @Json(name = "attribute_code") val attributeCode: String? = null,
    @Json(name = "attribute_id") val attributeId: Int? = null,
    @Json(name = "values") val values: Any? = null
) : Serializable
