/*
 * Wraps the subscription payment chosen for an order; payment is required and non-null.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SubscriptionOrder(
    @Json(name = "payment") val payment: SubscriptionPayment
) : Serializable
