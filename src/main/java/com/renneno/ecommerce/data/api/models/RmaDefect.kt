/*
 * Holds a defect as an optional label and value, both read from same-named JSON keys.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RmaDefect(
    @Json(name = "label")
    val label: String? = null,
    @Json(name = "value")
    val value: String? = null
)
