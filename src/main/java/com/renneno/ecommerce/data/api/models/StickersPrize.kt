/*
 * Holds one sticker prize as read from JSON, with each property bound to an explicit JSON key and
 * StickersPrizeJsonAdapter doing the conversion.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only id and sourceCouponPool lack defaults, so JSON without either key fails to parse.
 */
@JsonClass(generateAdapter = true)
data class StickersPrize(
    @Json(name = "_id")
    val id: String,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "activeFrom")
    val activeFrom: String? = null,
    @Json(name = "activeTo")
    val activeTo: String? = null,
    @Json(name = "stickerCost")
    val stickerCost: Int? = null,
    @Json(name = "createdAt")
    val createdAt: String? = null,
    @Json(name = "updatedAt")
    val updatedAt: String? = null,
    @Json(name = "sourceCouponPool")
    val sourceCouponPool: StickerPrizeCoupon
)
