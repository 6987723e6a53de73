/*
 * Mini-game type, whose single value is serialized as "jump".
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class MiniGameType {
    @Json(name = "jump")
    JUMP
}
