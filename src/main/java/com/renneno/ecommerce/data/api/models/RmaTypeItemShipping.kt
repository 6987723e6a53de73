package com.renneno.ecommerce.data.api.models

import a50.Json
import a50.JsonClass

/**
 * Both fields are required and non-null strings.
 */
@JsonClass(generateAdapter = true)
data class RmaTypeItemShipping(
    @Json(name = "code")
    val code: String,
    @Json(name = "label")
    val label: String,
)
