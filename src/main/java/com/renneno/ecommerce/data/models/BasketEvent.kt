/*
 * Serializable JSON model for a basket event whose product id, price and quantity are all optional
 * strings that default to null.
 */
package com.renneno.ecommerce.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class BasketEvent(
    @Json(name = "productId") val productId: String? = null,
    @Json(name = "price") val price: String? = null,
    @Json(name = "quantity") val quantity: String? = null
): Serializable
