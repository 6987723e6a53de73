package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The elite (B2B campaign) code a customer activates.
 */
@JsonClass(generateAdapter = true)
data class EliteActivationRequest(
    @Json(name = "code") val code: String,
)
