/*
 * Names the three coupon display labels and the JSON string each maps to.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class CouponDisplayTemplateType {
    @Json(name = "blank") BLANK,
    @Json(name = "with_image") IMAGE,
    @Json(name = "b2b") B2B,
}
