/*
 * Holds one returned item with its name, SKU, size, image, requested quantity and three numeric
 * ids, each left null when its key is missing.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * With generateAdapter = true, Moshi uses RmaCreateResponseOrderItemJsonAdapter for this class
 * instead of reflection.
 */
@JsonClass(generateAdapter = true)
data class RmaCreateResponseOrderItem(
    @Json(name = "condition_id") val conditionId: Int? = null,
    @Json(name = "image_url") val imageUrl: String? = null,
    @Json(name = "item_name") val itemName: String? = null,
    @Json(name = "item_sku") val itemSku: String? = null,
    @Json(name = "qty_requested") val qtyRequested: Int? = null,
    @Json(name = "reason_id") val reasonId: Int? = null,
    @Json(name = "resolution_id") val resolutionId: Int? = null,
    @Json(name = "size") val size: String? = null,
) : Serializable
