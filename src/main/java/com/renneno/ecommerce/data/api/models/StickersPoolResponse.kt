/*
 * Wraps the optional stickers pool returned under a response's "data" key.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StickersPoolResponse(
    @Json(name = "data") val data: StickersPool? = null,
)
