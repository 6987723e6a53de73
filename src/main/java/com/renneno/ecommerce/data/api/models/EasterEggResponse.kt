/*
 * Wraps the optional easter egg under the easter_egg key, defaulting to null.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EasterEggResponse(
  @Json(name = "easter_egg") val easterEgg: EasterEgg? = null,
)
