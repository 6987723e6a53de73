package com.renneno.ecommerce.data.models

import com.squareup.moshi.Json as o_2
import com.squareup.moshi.JsonClass as t_2
import java.io.Serializable

/**
 * All fields default to null, so any subset may be absent from the JSON.
 */
@t_2(generateAdapter = true)
data class BasketEvent(
    @o_2(name = "productId") val productId: String? = null,
    @o_2(name = "price") val price: String? = null,
    @o_2(name = "quantity") val quantity: String? = null
): Serializable
