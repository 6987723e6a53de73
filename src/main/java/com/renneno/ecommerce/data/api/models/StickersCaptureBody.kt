/*
 * Holds one required code, read and written as the JSON field qrCode.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StickersCaptureBody(
    @Json(name = "qrCode") val code: String,
)
