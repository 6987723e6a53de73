/*
 * Groups optional lists of city names and InpostPoint values. Every list defaults to null, so a
 * key missing from the JSON leaves its property null.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class InpostCities(
    @Json(name = "cities")
    val cities: List<String>? = null,

    @Json(name = "inpost_points")
    val inpostPoints: List<InpostPoint>? = null,

    @Json(name = "points")
    val points: List<InpostPoint>? = null
) : Serializable
