/*
 * Holds an order's items, number, type and grand total read from snake_case JSON keys; every field
 * defaults to null, so absent keys decode without error.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class RmaOrder(
    @Json(name = "items") val items: List<RmaOrderItem>? = null,
    @Json(name = "order_number") val orderNumber: String? = null,
    @Json(name = "type") val type: String? = null,
    @Json(name = "grand_total") val grandTotal: String? = null,
) : Serializable
