/*
 * Identifies the target of a coupon redemption by a clickable type string and an integer clickable
 * id.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RedeemUserCoupon(
    @Json(name = "clickable_type")
    val clickableType: String,
    @Json(name = "clickable_id")
    val clickableId: Int
)
