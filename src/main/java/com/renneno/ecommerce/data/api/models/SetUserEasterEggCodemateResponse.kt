/*
 * Holds a required status plus three optional fields (a session of any JSON shape, a coupon list
 * and a coupon count), each null by default.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetUserEasterEggCodemateResponse(
    @Json(name = "status")
    val status: String,
    @Json(name = "session")
    val session: Any? = null,
    @Json(name = "coupons")
    val coupons: List<Coupon>? = null,
    @Json(name = "noOfAvailableCoupons")
    val noOfAvailableCoupons: Int? = null
)
