/*
 * A Moshi model for the reply to joining by code; usedCode is required and status defaults to
 * null.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionJoinByCodeResponse(
    @Json(name = "usedCode") val usedCode: SubscriptionUsedCode,
    @Json(name = "status") val status: String? = null,
)
