/*
 * Holds an order's increment id, type and payment, all optional and defaulting to null, so an
 * empty JSON object still parses.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoyaltyOrder(
    @Json(name = "increment_id") val incrementId: String? = null,
    @Json(name = "order_type") val orderType: String? = null,
    @Json(name = "payment") val payment: LoyaltyOrderPayment? = null
)
