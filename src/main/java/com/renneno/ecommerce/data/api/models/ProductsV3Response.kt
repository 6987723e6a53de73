/*
 * Holds the optional items list of a products response, and a missing items key defaults to null.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ProductsV3Response(
    @Json(name = "items") val items: List<Product>? = null,
) : Serializable
