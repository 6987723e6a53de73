/*
 * Kinds of personalization option; the JSON strings "name" and "number" map to NAME and NUMBER.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ProductPersonalizationOptionKind {
    @Json(name = "name") NAME,
    @Json(name = "number") NUMBER,
}
