package com.renneno.ecommerce.data.api.enums

import com.squareup.moshi.Json as o_2
import com.squareup.moshi.JsonClass as t_2

@t_2(generateAdapter = false)
enum class BenefitsKind {
    @o_2(name = "notifications") NOTIFICATIONS,
    @o_2(name = "join_app") JOIN_APP,
    @o_2(name = "registration") REGISTRATION,
    /**
     * Its wire name differs from REGISTRATION only by the suffix.
     */
    @o_2(name = "registration_without_confirm") REGISTRATION_WITHOUT_CONFIRM,
    @o_2(name = "loyalty_program") LOYALTY_PROGRAM,
    @o_2(name = "subscription") SUBSCRIPTION,
}
