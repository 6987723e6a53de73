/*
 * Wraps an API reply as a status string and a type string, plus an optional payload of type T that
 * defaults to null.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class QuarticonResponse<out T>(

    @Json(name = "status")
    val status: String,
    @Json(name = "type")
    val type: String,
    @Json(name = "data")
    val data: T? = null

) : Serializable
