package com.renneno.ecommerce.data.api.models

import a50.Json
import a50.JsonClass

/**
 * Wire shape for the Packetery points response; the JSON key "packetery_points" must be present
 * and non-null.
 */
@JsonClass(generateAdapter = true)
data class DeliveryPointsPacketeryResponse(
    @Json(name = "packetery_points")
    val packeteryPoints: List<PacketeryDeliveryPoint>
)
