/*
 * Holds one required message string, read from and written to the JSON key message.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubmitContactFormResponse(
    @Json(name = "message")
    val message: String
)
