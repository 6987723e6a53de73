/*
 * Holds the list of special forces read from a response's "special_forces" key.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpecialForcesResponse(
    @Json(name = "special_forces") val specialForces: List<SpecialForce>,
)
