/*
 * Serializable holder for one optional message, which may be absent or null in JSON.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SizeNotice(
    @Json(name = "message") val message: String?
) : Serializable
