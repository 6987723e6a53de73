/*
 * Holds one personalization option of a cart product: an optional kind code and a list of its
 * string values.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CartProductPersonalizationOption(
    @Json(name = "code")
    val code: ProductPersonalizationOptionKind?,
    @Json(name = "values")
    val values: List<CartProductPersonalizationOptionValue>
) : Serializable
