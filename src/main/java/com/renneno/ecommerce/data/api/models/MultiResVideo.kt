/*
 * A video given as an optional URL plus optional Video variants. The size fields map to the keys
 * "mp4_small", "mp4_medium" and "mp4_big", and all fields default to null.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class MultiResVideo(
    @Json(name = "url") val url: String? = null,
    @Json(name = "thumb") val thumb: Video? = null,
    @Json(name = "mp4_small") val small: Video? = null,
    @Json(name = "mp4_medium") val medium: Video? = null,
    @Json(name = "mp4_big") val big: Video? = null,
) : Serializable
