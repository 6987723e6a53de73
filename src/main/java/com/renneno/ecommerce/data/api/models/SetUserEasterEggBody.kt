/*
 * Request body wrapping one UserEasterEggId under the JSON key "user_easter_egg".
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetUserEasterEggBody(
    @Json(name = "user_easter_egg")
    val userEasterEgg: UserEasterEggId
)
