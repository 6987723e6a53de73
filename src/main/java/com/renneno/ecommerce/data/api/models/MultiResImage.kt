/*
 * An image given as an optional plain URL plus optional ImageUrl variants per size. Every field
 * defaults to null, so any subset may appear in JSON.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class MultiResImage(
    @Json(name = "url") val url: String? = null,
    @Json(name = "thumb") val thumb: ImageUrl? = null,
    @Json(name = "small") val small: ImageUrl? = null,
    @Json(name = "medium") val medium: ImageUrl? = null,
    @Json(name = "big") val big: ImageUrl? = null,
    @Json(name = "large") val large: ImageUrl? = null,
    @Json(name = "banner") val banner: ImageUrl? = null
) : Serializable
