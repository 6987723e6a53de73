/*
 * A request body with two required strings, serialized under the keys token and payerId.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayPalConfirmBody(
    @Json(name = "token")
    val token: String,
    @Json(name = "payerId")
    val payerId: String
)
