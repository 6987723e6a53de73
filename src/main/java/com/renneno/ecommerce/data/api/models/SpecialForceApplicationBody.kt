/*
 * Wraps one SpecialForceApplication under the key "special_forces_application", so it serializes
 * as a nested JSON object.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpecialForceApplicationBody(
    @Json(name = "special_forces_application") val specialForcesApplication: SpecialForceApplication
)
