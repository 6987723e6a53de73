/*
 * Holds a personalization option's limit, the maximum number of characters, read from
 * max_characters.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ProductPersonalizationOptionValue(
    @Json(name = "max_characters") val maxCharacters: Int,
) : Serializable
