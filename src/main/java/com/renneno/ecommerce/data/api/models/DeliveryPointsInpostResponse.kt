/*
 * Holds a parsed response whose single field, the inpost_points key, is a non-null list of
 * InpostDeliveryPoint.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryPointsInpostResponse(
    @Json(name = "inpost_points")
    val inpostDeliveryPoints: List<InpostDeliveryPoint>
)
