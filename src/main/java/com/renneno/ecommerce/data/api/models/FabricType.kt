/*
 * Groups a section title with its list of Fabric entries. The adapter requires both keys.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class FabricType(
    @Json(name = "section") val section: String,
    @Json(name = "items") val items: List<Fabric>
) : Serializable
