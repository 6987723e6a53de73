/*
 * Holds a page element tag: an integer id plus a name, three colour strings and a query link, all
 * required and non-null, mapped to snake_case JSON keys.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PageElementTag(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String,
    @Json(name = "font_color") val fontColor: String,
    @Json(name = "primary_color") val primaryColor: String,
    @Json(name = "secondary_color") val secondaryColor: String,
    @Json(name = "query_link") val queryLink: String,
) : Serializable
