/*
 * Pairs an HTML string with a list of FabricType sections. The adapter rejects JSON that lacks
 * either key.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class FabricContent(
    @Json(name = "html") val html: String,
    @Json(name = "data") val data: List<FabricType>
) : Serializable
