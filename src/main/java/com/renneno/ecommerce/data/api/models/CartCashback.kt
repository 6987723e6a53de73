/*
 * Holds cart cashback figures read from JSON; all three amounts are nullable Float values whose
 * keys match the property names.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CartCashback(
    @Json(name = "cartTotal")
    val cartTotal: Float?,
    @Json(name = "missingAmount")
    val missingAmount: Float?,
    @Json(name = "cashbackValue")
    val cashbackValue: Float?
) : Serializable
