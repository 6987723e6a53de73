/*
 * Holds one tax line of a cart: a label, an amount as Price and a percent string, all required.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CartTax(
    @Json(name = "label") val label: String,
    @Json(name = "amount") val amount: Price,
    @Json(name = "percent") val percent: String
) : Serializable
