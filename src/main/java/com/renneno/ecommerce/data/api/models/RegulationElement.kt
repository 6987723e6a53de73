/*
 * Declares the regulation entry model, with required id, title and content and three optional
 * strings, read and written as JSON by a Moshi adapter.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class RegulationElement(
    @Json(name = "id") val id: Int,
    @Json(name = "title") val title: String,
    @Json(name = "content") val content: String,
    @Json(name = "in_app_url") val inAppUrl: String?,
    @Json(name = "active_from") val activeFrom: String?,
    @Json(name = "active_to") val activeTo: String?
) : Serializable
