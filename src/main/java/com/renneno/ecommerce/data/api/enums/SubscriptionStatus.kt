/*
 * Lists the subscription states the API can report, each tied by its @Json name to the lowercase
 * snake_case string used in JSON.
 */
package com.renneno.ecommerce.data.api.enums

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class SubscriptionStatus {
    @Json(name = "pending_payment")
    PENDING_PAYMENT,

    @Json(name = "active")
    ACTIVE,

    @Json(name = "expiring")
    EXPIRING,

    @Json(name = "in_renew_payment")
    IN_RENEW_PAYMENT,

    @Json(name = "suspended")
    SUSPENDED,

    @Json(name = "inactive")
    INACTIVE,

    @Json(name = "pending")
    PENDING,

    @Json(name = "cancelled")
    CANCELLED,
}
