package com.renneno.ecommerce.data.api.models

import java.io.Serializable

import com.squareup.moshi.Json as o_2
import com.squareup.moshi.JsonClass as t_2

/**
 * url is null when the JSON value is null or the key is absent.
 */
@t_2(generateAdapter = true)
data class Image(
    @o_2(name = "url")
    val url: String?
) : Serializable {
    /** The title of the gender this image stands for (the interview's gender buttons); null when not given. */
    var genderId: String? = null
}
