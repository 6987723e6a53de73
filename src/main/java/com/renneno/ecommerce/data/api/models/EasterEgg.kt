/*
 * Holds one easter-egg promotion as read from JSON, with the snake_case keys taken from each @Json
 * name. Only id, delayInSeconds and toastDelayInSeconds have no default; every other field is null
 * when its key is absent.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EasterEgg(
    @Json(name = "id") val id: Int,
    @Json(name = "delay_in_seconds") val delayInSeconds: Int,
    @Json(name = "discount_code") val discountCode: String? = null,
    @Json(name = "gradient_color_1") val gradientColor1: String? = null,
    @Json(name = "gradient_color_2") val gradientColor2: String? = null,
    @Json(name = "image") val image: MultiResImage? = null,
    @Json(name = "landing_page_id") val landingPageId: Int? = null,
    @Json(name = "query_link") val queryLink: String? = null,
    @Json(name = "categories_ids") val categoriesIds: List<Int>? = null,
    @Json(name = "listing_position") val listingPosition: Int? = null,
    @Json(name = "toast_delay_in_seconds") val toastDelayInSeconds: Int,
    @Json(name = "toast_gradient_color_1") val toastGradientColor1: String? = null,
    @Json(name = "toast_gradient_color_2") val toastGradientColor2: String? = null,
    @Json(name = "toast_message") val toastMessage: String? = null,
    @Json(name = "toast_text_color") val toastTextColor: String? = null,
)
