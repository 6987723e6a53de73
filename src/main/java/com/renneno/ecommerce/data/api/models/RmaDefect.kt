package com.renneno.ecommerce.data.api.models

import a50.Json
import a50.JsonClass

/**
 * Every property has a default, so either key may be missing from the JSON.
 */
@JsonClass(generateAdapter = true)
data class RmaDefect(
    @Json(name = "label")
    val label: String? = null,
    @Json(name = "value")
    val value: String? = null
)
