/*
 * Groups filters taken from JSON into a list of Int-typed categoryFilters and a list of
 * String-typed nonCategoryFilters.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UrlMapper(
    @Json(name = "categoryFilters")
    val categoryFilters: List<Filters<Int>>,
    @Json(name = "nonCategoryFilters")
    val nonCategoryFilters: List<Filters<String>>
)
