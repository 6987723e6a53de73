/*
 * A shipment tracking entry whose four JSON keys are all required, non-null strings; it is
 * Serializable and has a Moshi adapter.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class OrderShipmentTracking(
    @Json(name = "carrier") val carrier: String,
    @Json(name = "number") val number: String,
    @Json(name = "title") val title: String,
    @Json(name = "tracking_url") val trackingUrl: String
) : Serializable
