/*
 * Holds a payment request: the order id, an optional delivery delay and the chosen payment method,
 * serialisable through java.io.Serializable.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PaymentRequest(
    @Json(name = "order_id")
    val orderId: String,
    @Json(name = "delivery_delay")
    val deliveryDelay: DeliveryDelay?,
    @Json(name = "payment")
    val paymentMethod: PaymentMethod
) : Serializable
