/*
 * Holds the product shown in a cart frame: its SKU and an optional thumbnail image.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartFrameProduct(
    @Json(name = "sku") val sku: String? = null,
    @Json(name = "thumbnail") val thumbnail: ImageUrl? = null,
)
