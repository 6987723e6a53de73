/*
 * Optional status text and colour, both defaulting to null when their JSON keys are missing.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class OrderShipmentStatus(
    @Json(name = "status")
    val status: String? = null,
    @Json(name = "status_color")
    val statusColor: String? = null
) : Serializable
