/*
 * Holds a parsed response whose single field, the meest_points key, is a non-null list of
 * MeestDeliveryPoint.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryPointsMeestResponse(
    @Json(name = "meest_points")
    val meestDeliveryPoints: List<MeestDeliveryPoint>,
)
