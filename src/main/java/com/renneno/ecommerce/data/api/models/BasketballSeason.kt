/*
 * Holds one season's display data read from JSON: the ids, name, title, button text, image and
 * query link are required, while the four colour strings may be null or absent.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BasketballSeason(
    @Json(name = "id")
    val id: Int,
    @Json(name = "name")
    val name: String,
    @Json(name = "external_id")
    val externalId: Int,
    @Json(name = "background_color")
    val backgroundColor: String?,
    @Json(name = "button_color")
    val buttonColor: String?,
    @Json(name = "button_text_color")
    val buttonTextColor: String?,
    @Json(name = "text_color")
    val textColor: String?,
    @Json(name = "button_text")
    val buttonText: String,
    @Json(name = "image")
    val image: String,
    @Json(name = "query_link")
    val queryLink: String,
    @Json(name = "title")
    val title: String
)
