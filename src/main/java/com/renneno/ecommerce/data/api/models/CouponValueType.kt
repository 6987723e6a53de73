/*
 * Lists the kinds of coupon value, each mapped through @Json to a snake_case JSON string.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class CouponValueType {
    @Json(name = "flat_value")
    FLAT_VALUE,
    @Json(name = "percent_value")
    PERCENT_VALUE,
    @Json(name = "other_benefit")
    OTHER_BENEFIT,
}
