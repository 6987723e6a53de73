/*
 * Holds the shipments response; generateAdapter = true makes Moshi find
 * ShipmentResponseJsonAdapter in this package by name, so those names must stay matched.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShipmentResponse(
    @Json(name = "currency")
    val currency: String?,
    @Json(name = "rma_days")
    val rmaDays: Int,
    @Json(name = "rma_url")
    val rmaUrl: String,
    @Json(name = "shipments")
    val shipments: List<Shipment>,
    @Json(name = "shipments_url")
    val shipmentsUrl: String,
)
