/*
 * Holds a parsed response whose single non-null field, paxy_points, lists PaxyDeliveryPoint
 * entries.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryPointsPaxyResponse(
    @Json(name = "paxy_points")
    val paxyDeliveryPoints: List<PaxyDeliveryPoint>
)
