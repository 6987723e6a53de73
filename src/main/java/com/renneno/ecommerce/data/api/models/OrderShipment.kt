/*
 * JSON-mapped shipment with its items, number and tracking entries, each required by its generated
 * Moshi adapter.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class OrderShipment(
    @Json(name = "items")
    val items: List<OrderShipmentItem>,
    @Json(name = "number")
    val number: String,
    @Json(name = "tracking")
    val tracking: List<OrderShipmentTracking>
) : Serializable
