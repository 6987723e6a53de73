/*
 * Optional subgrouping of a card template; Moshi maps each constant to the string in its @Json
 * name.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class LoyaltyCardTemplateSubgenus {
    @Json(name = "fornal") FORNAL,
    @Json(name = "special_forces") SPECIAL_FORCES,
    @Json(name = "renneno") RENNENO,
    @Json(name = "student") STUDENT
}
