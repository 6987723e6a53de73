/*
 * Wraps a list of sticker prizes with a status, a total count and an untyped links value, all
 * optional and defaulting to null.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StickersPrizesResponse(
    @Json(name = "data") val data: List<StickersPrize>? = null,
    @Json(name = "status") val status: String? = null,
    @Json(name = "totalCount") val totalCount: Int? = null,
    @Json(name = "links") val links: Any? = null
)
