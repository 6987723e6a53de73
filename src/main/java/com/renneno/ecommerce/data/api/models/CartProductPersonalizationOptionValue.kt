/*
 * Wraps a single non-null string value of a cart product personalization option.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CartProductPersonalizationOptionValue(
    @Json(name = "value")
    val value: String
) : Serializable
