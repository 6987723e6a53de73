/*
 * Lists the channels a coupon may target, each mapped to a lowercase JSON string.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class CouponTargetChannel {
    @Json(name = "both")
    BOTH,
    @Json(name = "online")
    ONLINE,
    @Json(name = "offline")
    OFFLINE,
}
