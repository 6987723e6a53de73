/*
 * Wraps one required integer that the JSON carries under "easter_egg_id".
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserEasterEggId(
    @Json(name = "easter_egg_id") val easterEggId: Int,
)
