package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json

/** The Paxy points of a search, as the point screen lists them. */
data class PaxyPointsResponse(
    @Json(name = "paxy_points")
    val points: List<PaxyPoint>,
)
