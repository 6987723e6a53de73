/*
 * Lists the block kinds; only the JSON string "text" maps to a constant, TEXT.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class AmbassadorContentBlockKind {
    @Json(name = "text") TEXT,
}
