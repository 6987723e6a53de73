/*
 * Holds the shipment part of an RmaCreateResponseShipment reply for Moshi. Every field is nullable
 * and defaults to null, so any key may be absent.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Serializable lets instances be stored in a Bundle or passed between screens as one object.
 */
@JsonClass(generateAdapter = true)
data class RmaCreateResponseShipment(
    @Json(name = "documents") val documents: List<RmaCreateResponseDocument>? = null,
    @Json(name = "method") val method: String? = null,
    @Json(name = "success") val success: Boolean? = null,
    @Json(name = "tracking_url") val trackingUrl: String? = null,
    @Json(name = "waybill") val waybill: String? = null,
) : Serializable
