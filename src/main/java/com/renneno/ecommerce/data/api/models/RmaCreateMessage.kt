/*
 * Holds one required string, read and written under JSON key message.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RmaCreateMessage(
    @Json(name = "message") val message: String
)
