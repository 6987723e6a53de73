/*
 * Describes an RMA shipment for Moshi. method must be a non-null string, while date, time_from,
 * time_to and address may be null.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RmaCreateShipment(
    @Json(name = "method") val method: String,
    @Json(name = "date") val date: String?,
    @Json(name = "time_from") val timeFrom: String?,
    @Json(name = "time_to") val timeTo: String?,
    @Json(name = "address") val address: RmaCreateShipmentAddress?,
)
