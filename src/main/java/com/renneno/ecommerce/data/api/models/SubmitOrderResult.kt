/*
 * Pairs an optional new_cart_id string, which defaults to null, with a required order object of
 * type PaymentRequest.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubmitOrderResult(
    @Json(name = "new_cart_id") val newCartId: String? = null,
    @Json(name = "order") val order: PaymentRequest
)
