/*
 * Holds an error body decoded from JSON by Moshi, with every field nullable; errors and parameters
 * stay untyped, and the class implements java.io.Serializable.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class MagentoError(
    @Json(name = "code")
    val code: Int?,
    @Json(name = "errors")
    val errors: List<Any?>?,
    @Json(name = "message")
    val message: String?,
    @Json(name = "parameters")
    val parameters: Any?,
    @Json(name = "trace")
    val trace: String?,
) : Serializable
