/*
 * One labelled share of a fabric. The adapter requires both label and percentage when parsing
 * JSON.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Fabric(
    @Json(name = "label") val label: String,
    @Json(name = "percentage") val percentage: Int
) : Serializable
