/*
 * Describes one splash screen with an optional background image, animation and background color,
 * each null when its JSON key is absent.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SplashScreen(
    @Json(name = "background") val multiResImage: MultiResImage?,
    @Json(name = "animation") val animation: String?,
    @Json(name = "animation_background_color") val backgroundColor: String?,
) : Serializable
