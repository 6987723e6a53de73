/*
 * Holds one cart discount line from JSON: optional label and percent text plus an optional Price
 * amount.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CartDiscount(
    @Json(name = "label")
    val label: String?,
    @Json(name = "amount")
    val amount: Price?,
    @Json(name = "percent")
    val percent: String?
) : Serializable
