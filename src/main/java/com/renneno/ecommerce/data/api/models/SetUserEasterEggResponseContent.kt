/*
 * Holds an id and creation time that the JSON must supply, plus a codemate response and an easter
 * egg that default to null when their keys are absent.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class SetUserEasterEggResponseContent(
    @Json(name = "id") val id: Int,
    @Json(name = "created_at") val createdAt: ZonedDateTime,
    @Json(name = "codemate_response") val codemateResponse: SetUserEasterEggCodemateResponse? = null,
    @Json(name = "easter_egg") val easterEgg: EasterEgg? = null
)
