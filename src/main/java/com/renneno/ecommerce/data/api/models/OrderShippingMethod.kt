/*
 * A shipping method with six optional fields that default to null and are mapped from snake_case
 * JSON keys; tracking_numbers holds a list of TrackingNumber objects.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class OrderShippingMethod(
    @Json(name = "carrier_code") val carrierCode: String? = null,
    @Json(name = "method") val method: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "destination_code") val destinationCode: String? = null,
    @Json(name = "destination_label") val destinationLabel: String? = null,
    @Json(name = "tracking_numbers") val trackingNumbers: List<TrackingNumber>? = null
) : Serializable
