package com.renneno.ecommerce.data.api.enums

import com.squareup.moshi.Json as o_2
import com.squareup.moshi.JsonClass as t_2

@t_2(generateAdapter = false)
enum class RegulationKind {
    @o_2(name = "general") GENERAL,
    @o_2(name = "declaration") DECLARATION,
    @o_2(name = "privacy_policy") PRIVACY_POLICY,
    @o_2(name = "hosting") HOSTING,
    @o_2(name = "promotion") PROMOTION,
    @o_2(name = "loyalty_program") LOYALTY_PROGRAM,
    @o_2(name = "subscription") SUBSCRIPTION,
    @o_2(name = "review_rules") REVIEW_RULES,
    @o_2(name = "wear_fair") WEAR_FAIR,
    @o_2(name = "quiz") QUIZ,
    @o_2(name = "newsletter") NEWSLETTER,
    @o_2(name = "udo") UDO,
    @o_2(name = "special_forces") SPECIAL_FORCES,
    @o_2(name = "special_campaign") SPECIAL_CAMPAIGN,
    @o_2(name = "future_regulations") FUTURE_REGULATIONS,
    @o_2(name = "digital_accessibility") DIGITAL_ACCESSIBILITY,

    /**
     * No wire name is given, so UNKNOWN is matched by its constant name and is not produced from
     * any of the names above.
     */
    UNKNOWN,

    /** The other version's kinds: regulations and points regulations, each element found by its id. */
    REGULATIONS,
    POINT_REGULATIONS
}
