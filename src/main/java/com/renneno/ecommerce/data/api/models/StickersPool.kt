/*
 * Pairs a sticker pool with a sticker count and prize-claimed flag; each defaults to null when its
 * key is absent.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StickersPool(
    @Json(name = "pool") val poolData: StickerPoolData? = null,
    @Json(name = "userStickerCount") val userStickerCount: Int? = null,
    @Json(name = "userPrizeClaimed") val userPrizeClaimed: Boolean? = null,
)
