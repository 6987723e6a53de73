package com.renneno.ecommerce.data.api.models

import java.io.Serializable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * url is null when the JSON value is null or the key is absent.
 */
@JsonClass(generateAdapter = true)
data class Image(
    @Json(name = "url")
    val url: String?
) : Serializable {
    /** The title of the gender this image stands for (the interview's gender buttons); null when not given. */
    var genderId: String? = null
}
