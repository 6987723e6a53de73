/*
 * Holds a product's price amounts under the JSON keys "regularPrice" and "minimalPrice"; both
 * default to null when their key is absent.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ProductPrice(
    @param:Json(name = "regularPrice") @property:Json(name = "regularPrice")
    val regularPrice: ProductPriceAmount? = null,
    @param:Json(name = "minimalPrice") @property:Json(name = "minimalPrice")
    val minimalPrice: ProductPriceAmount? = null
): Serializable
