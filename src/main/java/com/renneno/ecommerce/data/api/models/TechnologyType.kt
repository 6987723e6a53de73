/*
 * A Serializable model grouping Technology items under an optional section name. The items list is
 * required.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TechnologyType(
    @Json(name = "section")
    val section: String? = null,
    @Json(name = "items")
    val items: List<Technology>
) : Serializable
