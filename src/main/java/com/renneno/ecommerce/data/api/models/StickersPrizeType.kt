/*
 * Lists the prize kinds a stickers reward can be, mapped to lowercase JSON strings.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class StickersPrizeType {

    @Json(name = "points")
    POINTS,

    @Json(name = "coupon")
    COUPON
}
