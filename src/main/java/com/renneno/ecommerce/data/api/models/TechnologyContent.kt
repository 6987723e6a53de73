/*
 * A Serializable model pairing optional HTML with an optional list of TechnologyType groups. Both
 * default to null.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TechnologyContent(
    @Json(name = "html")
    val html: String? = null,
    @Json(name = "data")
    val data: List<TechnologyType>? = null
) : Serializable
