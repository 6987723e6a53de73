/*
 * Holds a product description's HTML body, read from the JSON key html.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ProductDescription(
    @Json(name = "html") val html: String?,
) : Serializable
