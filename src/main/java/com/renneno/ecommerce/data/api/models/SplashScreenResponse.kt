/*
 * Holds the list of splash screens read from a response's "splash_screens" key.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SplashScreenResponse(
    @Json(name = "splash_screens") val splashScreens: List<SplashScreen>,
)
