/*
 * Holds one custom field as a code and value pair, both required non-null strings.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RmaCreateCustomField(
    @Json(name = "code")
    val code: String,
    @Json(name = "value")
    val value: String,
)
