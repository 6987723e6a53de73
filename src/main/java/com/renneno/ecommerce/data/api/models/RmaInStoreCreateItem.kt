/*
 * One line of an in-store return: the product sku, how many units, and the reason given for them.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RmaInStoreCreateItem(
    @Json(name = "sku") val sku: String,
    @Json(name = "quantity") val quantity: Int,
    @Json(name = "reason") val reason: RmaInStoreCreateItemReason,
)
