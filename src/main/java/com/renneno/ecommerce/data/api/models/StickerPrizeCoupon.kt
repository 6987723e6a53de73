/*
 * JSON model of a sticker prize coupon, with the "_id" key read into id.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StickerPrizeCoupon(

    @Json(name = "_id") val id: String,
    @Json(name = "defaultCouponValue") val defaultCouponValue: Int
)
