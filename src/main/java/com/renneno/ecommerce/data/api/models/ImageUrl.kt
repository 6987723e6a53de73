/*
 * Holds an optional image url. Being Serializable lets it go through Java serialization.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ImageUrl(
    @Json(name = "url") val url: String?,
) : Serializable
