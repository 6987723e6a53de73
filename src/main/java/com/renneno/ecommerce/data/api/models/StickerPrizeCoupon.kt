package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json as o_2
import com.squareup.moshi.JsonClass as t_2

/**
 * Both fields are required, and the adapter rejects JSON that lacks either one.
 */
@t_2(generateAdapter = true)
data class StickerPrizeCoupon(

    @o_2(name = "_id") val id: String,
    @o_2(name = "defaultCouponValue") val defaultCouponValue: Int
)
