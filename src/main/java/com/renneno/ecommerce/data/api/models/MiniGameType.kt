package com.renneno.ecommerce.data.api.models

import moshi.Json
import moshi.JsonClass

/**
 * "jump" is the only accepted value.
 */
@JsonClass(generateAdapter = false)
enum class MiniGameType {
    @Json(name = "jump")
    JUMP
}
