/*
 * Holds a required count and name, read from same-named JSON keys.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Value(
    @Json(name = "count") val count: Int,
    @Json(name = "name") val name: String
)
