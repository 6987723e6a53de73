/*
 * Holds one variant attribute read from JSON. label, code and value_index have no defaults and are
 * non-null.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ProductVariantAttribute(
    @Json(name = "label") val label: String,
    @Json(name = "code") val code: String,
    @Json(name = "value_index") val valueIndex: Int,
) : Serializable
