/*
 * Describes one group of filters: name and requestVar have no defaults and must be given, while
 * the option list, price bounds and currency default to null.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class FilterType(
    @Json(name = "name") val name: String,
    @Json(name = "request_var") val requestVar: String,
    @Json(name = "filter_items") val filterItems: List<FilterOption>? = null,
    @Json(name = "min_price") val minPrice: Float? = null,
    @Json(name = "max_price") val maxPrice: Float? = null,
    @Json(name = "currency") val currency: String? = null
) : Serializable
