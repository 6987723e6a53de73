/*
 * Serializable extra detail for an error; a missing path becomes an empty list rather than null.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class FlareonErrorExtensions(
    @Json(name = "category") val category: String? = null,
    @Json(name = "path") val path: List<String> = emptyList(),
) : Serializable
