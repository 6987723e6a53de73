/*
 * Lists the card design tiers. Since no adapter is generated, Moshi's built-in enum handling reads
 * and writes each constant as the lowercase string in its @Json name.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class LoyaltyCardTemplateKind {
    @Json(name = "basic") BASIC,
    @Json(name = "dark") DARK,
    @Json(name = "bronze") BRONZE,
    @Json(name = "silver") SILVER,
    @Json(name = "gold") GOLD,
    @Json(name = "elite") ELITE,
    @Json(name = "custom") CUSTOM
}
