/*
 * Response model holding one SetUserEasterEggResponseContent under the JSON key "user_easter_egg".
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetUserEasterEggResponse(
    @Json(name = "user_easter_egg")
    val userEasterEgg: SetUserEasterEggResponseContent
)
