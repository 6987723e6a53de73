/*
 * Holds one sticker pool as JSON carries it: _id maps to id, and every field is nullable and
 * defaults to null when its key is absent.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StickerPoolData(
    @Json(name = "_id") val id: String? = null,
    @Json(name = "actionType") val actionType: StickersActionType? = null,
    @Json(name = "maxStickersPerUser") val maxStickersPerUser: Int? = null,
    @Json(name = "stickerPrize") val stickerPrize: StickersPoolPrize? = null,
    @Json(name = "externalRegulationsId") val externalRegulationsId: String? = null,
    @Json(name = "moreInfoPageUrl") val moreInfoPageUrl: String? = null,
)
