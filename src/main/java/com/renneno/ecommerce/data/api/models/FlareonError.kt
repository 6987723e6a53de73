/*
 * A serializable error record from the API; every field is optional and stays null when its key is
 * absent from the JSON.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class FlareonError(
    @Json(name = "category") val category: String? = null,
    @Json(name = "message") val message: String? = null,
    @Json(name = "extensions") val extensions: FlareonErrorExtensions? = null,
    @Json(name = "path") val path: List<String>? = null,
) : Serializable
