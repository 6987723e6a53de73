/*
 * Pairs a message with a success flag; having no defaults, both JSON keys are required.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RmaGuestResponse(
    @Json(name = "message")
    val message: String,
    @Json(name = "success")
    val success: Boolean
)
