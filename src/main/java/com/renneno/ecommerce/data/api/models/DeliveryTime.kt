/*
 * Holds two optional text fields, shipping_time and delivery_time. Implementing Serializable
 * allows instances to go through java.io serialization.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class DeliveryTime(
    @Json(name = "shipping_time")
    val shippingTime: String?,
    @Json(name = "delivery_time")
    val deliveryTime: String?
) : Serializable
