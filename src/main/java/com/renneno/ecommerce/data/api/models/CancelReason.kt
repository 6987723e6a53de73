/*
 * Cancellation reason as sent by the server: a numeric id paired with its required text.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CancelReason(
    @Json(name = "reason_id")
    val reasonId: Int,
    @Json(name = "reason")
    val reason: String,
)
