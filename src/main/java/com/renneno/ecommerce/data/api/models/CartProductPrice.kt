/*
 * Carries a cart product's optional total item discount, which defaults to null when absent.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CartProductPrice(
    @Json(name = "total_item_discount")
    val totalItemDiscount: Price? = null
) : Serializable
