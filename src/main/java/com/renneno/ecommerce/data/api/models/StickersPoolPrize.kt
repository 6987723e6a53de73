/*
 * Wraps one optional prize type, read from prizeType and null by default.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StickersPoolPrize(
    @Json(name = "prizeType") val prizeType: StickersPrizeType? = null,
)
