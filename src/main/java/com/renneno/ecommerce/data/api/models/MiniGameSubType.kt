/*
 * Sub-type values serialized by Moshi's enum adapter as "top_100" and "planica_2026".
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class MiniGameSubType {
    @Json(name = "top_100")
    TOP_100,

    @Json(name = "planica_2026")
    PLANICA_2026
}
