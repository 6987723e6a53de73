/*
 * Regulation document kinds keyed by Moshi wire names; the three constants without @Json fall back
 * to their own constant names on the wire.
 */
package com.renneno.ecommerce.data.api.enums

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class RegulationKind {
    @Json(name = "general") GENERAL,
    @Json(name = "declaration") DECLARATION,
    @Json(name = "privacy_policy") PRIVACY_POLICY,
    @Json(name = "hosting") HOSTING,
    @Json(name = "promotion") PROMOTION,
    @Json(name = "loyalty_program") LOYALTY_PROGRAM,
    @Json(name = "subscription") SUBSCRIPTION,
    @Json(name = "review_rules") REVIEW_RULES,
    @Json(name = "wear_fair") WEAR_FAIR,
    @Json(name = "quiz") QUIZ,
    @Json(name = "newsletter") NEWSLETTER,
    @Json(name = "udo") UDO,
    @Json(name = "special_forces") SPECIAL_FORCES,
    @Json(name = "special_campaign") SPECIAL_CAMPAIGN,
    @Json(name = "future_regulations") FUTURE_REGULATIONS,
    @Json(name = "digital_accessibility") DIGITAL_ACCESSIBILITY,

    UNKNOWN,

    /** The other version's kinds: regulations and points regulations, each element found by its id. */
    REGULATIONS,
    POINT_REGULATIONS
}
