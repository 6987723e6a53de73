/*
 * Describes a numeric range with required min and max and optional filtered bounds that default to
 * null.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Range(
    @Json(name = "filteredMax")
    val filteredMax: Float? = null,
    @Json(name = "filteredMin")
    val filteredMin: Float? = null,
    @Json(name = "max")
    val max: Float,
    @Json(name = "min")
    val min: Float
)
