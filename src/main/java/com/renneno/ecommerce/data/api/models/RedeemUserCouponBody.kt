/*
 * Wraps a RedeemUserCoupon under the user_coupon JSON key, so it is sent as a nested object.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RedeemUserCouponBody(
    @Json(name = "user_coupon")
    val redeemUserCoupon: RedeemUserCoupon,
)
