/*
 * Holds a combined cart discount; unlike CartDiscount, its label is a list of strings, and all
 * three properties are optional.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CartDiscountSum(
    @Json(name = "label")
    val label: List<String>?,
    @Json(name = "amount")
    val amount: Price?,
    @Json(name = "percent")
    val percent: String?
): Serializable
