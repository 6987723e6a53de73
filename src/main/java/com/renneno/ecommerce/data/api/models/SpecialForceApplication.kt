/*
 * Two boolean flags and a special force id, stored under snake_case JSON keys; none of the three
 * properties is nullable.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpecialForceApplication(
    @Json(name = "confirmation_available") val confirmationAvailable: Boolean,
    @Json(name = "statement_accepted") val statementAccepted: Boolean,
    @Json(name = "special_force_id") val specialForceId: Int
)
