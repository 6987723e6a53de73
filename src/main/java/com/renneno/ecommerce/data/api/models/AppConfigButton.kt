/*
 * Holds one button entry from the app configuration JSON: colors, texts, a kind, a query link and
 * a boolean value, each mapped from a snake_case key. Every property is nullable and defaults to
 * null, so any key may be absent.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppConfigButton(
    @Json(name = "background_color")
    val backgroundColor: String? = null,
    @Json(name = "kind")
    val kind: String? = null,
    @Json(name = "query_link")
    val queryLink: String? = null,
    @Json(name = "text")
    val text: String? = null,
    @Json(name = "text_color")
    val textColor: String? = null,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "description_color")
    val descriptionColor: String? = null,
    @Json(name = "gradient_color_1")
    val gradientColor1: String? = null,
    @Json(name = "gradient_color_2")
    val gradientColor2: String? = null,
    @Json(name = "value")
    val value: Boolean? = null
)
