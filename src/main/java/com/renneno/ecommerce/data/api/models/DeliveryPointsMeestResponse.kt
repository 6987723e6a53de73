package com.renneno.ecommerce.data.api.models

import a50.Json
import a50.JsonClass

/**
 * Wire shape for the Meest points response; the JSON key "meest_points" must be present and
 * non-null.
 */
@JsonClass(generateAdapter = true)
data class DeliveryPointsMeestResponse(
    @Json(name = "meest_points")
    val meestDeliveryPoints: List<MeestDeliveryPoint>,
)
