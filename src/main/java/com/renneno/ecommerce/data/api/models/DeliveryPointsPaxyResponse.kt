package com.renneno.ecommerce.data.api.models

import a50.Json
import a50.JsonClass

/**
 * Wire shape for the Paxy points response; the JSON key "paxy_points" must be present and
 * non-null.
 */
@JsonClass(generateAdapter = true)
data class DeliveryPointsPaxyResponse(
    @Json(name = "paxy_points")
    val paxyDeliveryPoints: List<PaxyDeliveryPoint>
)
