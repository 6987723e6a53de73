/*
 * Describes one product option as an option label, a value label and a numeric value id. None of
 * the three has a default, so every instance needs all three.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ProductOption(
    @Json(name = "option_label")
    val optionLabel: String,
    @Json(name = "value_label")
    val valueLabel: String,
    @Json(name = "value_id")
    val valueId: Int,
) : Serializable
