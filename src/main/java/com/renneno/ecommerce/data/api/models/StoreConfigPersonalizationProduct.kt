/*
 * Holds the personalization product's sku, numeric value and currency; all three are required and
 * none has a default.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreConfigPersonalizationProduct(
    @Json(name = "sku") val sku: String,
    @Json(name = "value") val value: Float,
    @Json(name = "currency") val currency: String,
)
