/*
 * Moshi model pairing a shipping option's code with its label, nested inside each return type.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RmaTypeItemShipping(
    @Json(name = "code")
    val code: String,
    @Json(name = "label")
    val label: String,
)
