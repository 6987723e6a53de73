/*
 * Moshi maps each lowercase wire name to its constant through the built-in enum adapter, which
 * throws JsonDataException for a name outside this list.
 */
package com.renneno.ecommerce.data.api.enums

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class BenefitsKind {
    @Json(name = "notifications") NOTIFICATIONS,
    @Json(name = "join_app") JOIN_APP,
    @Json(name = "registration") REGISTRATION,
    @Json(name = "registration_without_confirm") REGISTRATION_WITHOUT_CONFIRM,
    @Json(name = "loyalty_program") LOYALTY_PROGRAM,
    @Json(name = "subscription") SUBSCRIPTION,
}
