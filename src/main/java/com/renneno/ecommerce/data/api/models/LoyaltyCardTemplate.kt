/*
 * Describes one loyalty card design read from the API. It holds an id, a name, two gradient
 * colours and a font colour as strings, plus a kind, subgenus, image and availability flag that
 * may be null. The last three default to null when omitted.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoyaltyCardTemplate(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String,
    @Json(name = "gradient_color_1") val gradientColor1: String,
    @Json(name = "gradient_color_2") val gradientColor2: String,
    @Json(name = "font_color") val fontColor: String,
    @Json(name = "kind") val kind: LoyaltyCardTemplateKind?,
    @Json(name = "subgenus") val subgenus: LoyaltyCardTemplateSubgenus? = null,
    @Json(name = "image") val image: ImageUrl? = null,
    @Json(name = "available") val available: Boolean? = null
)
