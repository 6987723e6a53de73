/*
 * Holds a screen's background image, title, description, five optional colors and a logo URL,
 * mapped from the snake_case JSON keys named in the Json annotations.
 */
package com.renneno.ecommerce.data.api.models

import com.renneno.ecommerce.data.api.qualifier.HexColor
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * The HexColor qualifier makes Moshi use the adapter registered for that annotation on the five
 * Int? color fields.
 */
@JsonClass(generateAdapter = true)
data class OnboardScreen(
    @Json(name = "background") val multiResImage: MultiResImage,
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String,
    @Json(name = "text_color") @HexColor val textColor: Int?,
    @Json(name = "button_1_text_color") @HexColor val button1TextColor: Int?,
    @Json(name = "button_2_text_color") @HexColor val button2TextColor: Int?,
    @Json(name = "button_1_background_color") @HexColor val button1BackgroundColor: Int?,
    @Json(name = "button_2_border_color") @HexColor val button2BorderColor: Int?,
    @Json(name = "logo_4f") val logo4f: ImageUrl
) : Serializable
