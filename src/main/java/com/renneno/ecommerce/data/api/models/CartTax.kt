package com.renneno.ecommerce.data.api.models

import a50.Json
import a50.JsonClass

import java.io.Serializable

/**
 * All three fields are required and non-null; percent is kept as a string, not a number.
 */
@JsonClass(generateAdapter = true)
data class CartTax(
    @Json(name = "label") val label: String,
    @Json(name = "amount") val amount: Price,
    @Json(name = "percent") val percent: String
) : Serializable
