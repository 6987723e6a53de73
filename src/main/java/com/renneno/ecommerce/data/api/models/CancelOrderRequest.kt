/*
 * Request body carrying the id of the reason chosen when cancelling an order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CancelOrderRequest(
    @Json(name = "reason_id")
    val reasonId: Int,
)
