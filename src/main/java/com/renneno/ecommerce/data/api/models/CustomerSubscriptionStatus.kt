/*
 * Holds a subscription's display label and its status code; both are nullable, so either may be
 * absent or null in the JSON.
 */
package com.renneno.ecommerce.data.api.models

import com.renneno.ecommerce.data.api.enums.SubscriptionStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CustomerSubscriptionStatus(
    @Json(name = "label") val label: String?,
    @Json(name = "code") val code: SubscriptionStatus?,
) : Serializable
