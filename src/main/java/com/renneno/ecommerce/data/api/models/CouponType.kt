/*
 * Maps each coupon kind to the JSON string Moshi reads and writes.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class CouponType {
    @Json(name = "blank") BLANK,
    @Json(name = "with_image") IMAGE,
    @Json(name = "b2b") B2B
}
