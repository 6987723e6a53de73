package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Announcement
 *
 * @param id Element id
 * @param description Announcement description
 * @param image Image url
 */
@JsonClass(generateAdapter = true)
data class Announcement(

    @Json(name = "id") val id: Int,

    @Json(name = "description") val description: String,

    @Json(name = "image") val image: ImageUrl

) : Serializable
