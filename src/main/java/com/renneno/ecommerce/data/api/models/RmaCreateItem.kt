/*
 * Describes one item in a return request; only reasonId may be absent, defaulting to null, while
 * every other field is required.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RmaCreateItem(
    @Json(name = "order_item_id") val orderItemId: Int,
    @Json(name = "product_sku") val productSku: String,
    @Json(name = "qty_requested") val qtyRequested: Int,
    @Json(name = "reason_id") val reasonId: Int? = null,
    @Json(name = "resolution_id") val resolutionId: Int,
    @Json(name = "condition_id") val conditionId: Int
)
