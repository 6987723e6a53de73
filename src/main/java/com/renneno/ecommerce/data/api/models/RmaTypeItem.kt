/*
 * Moshi model for one return type read from JSON, carrying its nested shipping options.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is non-null with no default, so a missing key makes parsing fail.
 */
@JsonClass(generateAdapter = true)
data class RmaTypeItem(
    @Json(name = "id")
    val id: Int,
    @Json(name = "name")
    val name: String,
    @Json(name = "code")
    val code: String,
    @Json(name = "enabled")
    val enabled: Boolean,
    @Json(name = "shipping_methods")
    val shippingMethods: List<RmaTypeItemShipping>,
)
