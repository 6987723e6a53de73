/*
 * Coupon code returned by the API; code is required and non-null.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class AppliedCoupon(
    @Json(name = "code")
    val code: String
) : Serializable
