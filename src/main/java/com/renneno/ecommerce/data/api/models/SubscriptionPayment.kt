/*
 * Holds a payment method code and its list of additional info entries; the JSON adapter requires
 * both.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SubscriptionPayment(
    @Json(name = "code") val code: String,
    @Json(name = "additional_info") val additionalInfo: List<PaymentAdditionalInfo>
) : Serializable
