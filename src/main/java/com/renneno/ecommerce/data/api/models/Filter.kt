/*
 * Pairs a query parameter name with a value of type T; the JSON keys match the property names.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Filter<T>(
    @Json(name = "queryParam") val queryParam: String,
    @Json(name = "queryValue") val queryValue: T
)
