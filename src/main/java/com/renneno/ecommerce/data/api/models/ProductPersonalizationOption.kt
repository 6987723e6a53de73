/*
 * Describes one personalization option read from JSON: an optional kind, a numeric id and a value
 * holding its limits.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Only code is nullable, so it is the one field that may be absent or null in the JSON.
 */
@JsonClass(generateAdapter = true)
data class ProductPersonalizationOption(
    @Json(name = "code") val code: ProductPersonalizationOptionKind?,
    @Json(name = "option_id") val optionId: Int,
    @Json(name = "value") val value: ProductPersonalizationOptionValue,
) : Serializable
