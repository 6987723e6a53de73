/*
 * Carries a shipment's track number, title and tracking URL, each optional and null by default,
 * mapped from snake_case JSON keys.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TrackingNumber(
    @Json(name = "track_number") val trackNumber: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "tracking_url") val trackingUrl: String? = null,
) : Serializable
