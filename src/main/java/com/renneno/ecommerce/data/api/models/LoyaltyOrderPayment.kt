/*
 * Holds the payment outcome of a loyalty order as five optional strings, each defaulting to null
 * and read from the snake_case JSON key named in its Json annotation.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoyaltyOrderPayment(
    @Json(name = "result_code")
    val resultCode: String? = null,
    @Json(name = "card_response_code")
    val cardResponseCode: String? = null,
    @Json(name = "card_3ds_status")
    val card3dsStatus: String? = null,
    @Json(name = "card_response_info")
    val cardResponseInfo: String? = null,
    @Json(name = "card_3ds_info")
    val card3dsInfo: String? = null,
)
