/*
 * A generic wrapper that pairs two text labels with a Filter<T>; Moshi generates its adapter from
 * the annotations.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Filters<T>(
    @Json(name = "readableLabel") val readableLabel: String,
    @Json(name = "label") val label: String,
    @Json(name = "filter") val filter: Filter<T>,
)
