package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json

/** The DPD pick-up points of a search, as the DPD pick-up screen lists them. */
data class DpdPickupPointsResponse(
    @Json(name = "dpd_points")
    val points: List<DpdPickupPoint>,
)
