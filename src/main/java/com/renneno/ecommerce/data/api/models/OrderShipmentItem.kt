/*
 * Shipment line item whose nested status is read from the order_item key and defaults to null when
 * absent.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class OrderShipmentItem(
    @Json(name = "product_name")
    val productName: String,
    @Json(name = "product_sku")
    val productSku: String,
    @Json(name = "order_item")
    val status: OrderShipmentStatus? = null
) : Serializable
