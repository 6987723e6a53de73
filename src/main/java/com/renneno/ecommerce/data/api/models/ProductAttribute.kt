/*
 * An attribute entry with required value and label strings and an optional code that defaults to
 * null.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ProductAttribute(
    @Json(name = "value") val value: String,
    @Json(name = "label") val label: String,
    @Json(name = "code") val code: String? = null,
) : Serializable
