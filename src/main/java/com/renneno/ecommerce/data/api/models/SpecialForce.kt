/*
 * An id and name pair mapped to JSON keys of the same names; both are declared non-null.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpecialForce(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String
)
