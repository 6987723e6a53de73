/*
 * Bundles optional media and AR links for a product. Each is mapped from a snake_case JSON key and
 * defaults to null, so any subset may be present.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ProductEnhancement(
    @Json(name = "webm_link") val webm: String? = null,
    @Json(name = "mp4_link") val mp4: String? = null,
    @Json(name = "ar_token") val arToken: String? = null,
    @Json(name = "ar_link") val arLink: String? = null,
    @Json(name = "three_d_link") val threeDLink: String? = null,
    @Json(name = "movie_link") val movieLink: String? = null,
    @Json(name = "changing_room_link") val changingRoomLink: String? = null,
) : Serializable
