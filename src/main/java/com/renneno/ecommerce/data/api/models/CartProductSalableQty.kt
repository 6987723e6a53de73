/*
 * Holds the salable quantity of a cart product as a non-null Double.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CartProductSalableQty(
    @Json(name = "salable_qty")
    val salableQty: Double
) : Serializable
