/*
 * Holds a parsed response whose only field, the packetery_points key, is a non-null list of
 * PacketeryDeliveryPoint.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryPointsPacketeryResponse(
    @Json(name = "packetery_points")
    val packeteryPoints: List<PacketeryDeliveryPoint>
)
